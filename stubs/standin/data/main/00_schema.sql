-- Main database (EPSTOPIK_Listening_Uni.db and EPSTOPIK_Listening_Zaw.db get the same rows).
-- The code reads "select * from tbl_Main" by position: 0 = BlockCode (question number 1..960,
-- also the pic_ key), 1 = RefNo (menu entry, never read by position), 2..20 = Column1..Column19.
-- Column18 = '1' marks an active row; Column19 = the tbl_User SerialNo of the row.
-- Write inserts with column names, e.g.
-- INSERT INTO tbl_Main (BlockCode, RefNo, Column1, Column2, ..., Column18, Column19) VALUES (...);
CREATE TABLE tbl_Menu (SerialNo INTEGER, QuestionRange TEXT, Korean TEXT, Description TEXT, English TEXT, Myanmar TEXT);
CREATE TABLE tbl_Main (BlockCode INTEGER, RefNo INTEGER,
    Column1 TEXT, Column2 TEXT, Column3 TEXT, Column4 TEXT, Column5 TEXT, Column6 TEXT, Column7 TEXT,
    Column8 TEXT, Column9 TEXT, Column10 TEXT, Column11 TEXT, Column12 TEXT, Column13 TEXT,
    Column14 TEXT, Column15 TEXT, Column16 TEXT, Column17 TEXT, Column18 TEXT, Column19 TEXT);
