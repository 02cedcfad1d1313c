-- User.db. "Select * from tbl_User": 0 SerialNo (matched to tbl_Main.Column19), 2 FavoriteNo (1/0).
-- One row per tbl_Main row; DefaultNo = 1 marks the rows counted per block.
CREATE TABLE tbl_User (SerialNo INTEGER, RefNo INTEGER, FavoriteNo INTEGER, DefaultNo INTEGER, BlockCode INTEGER);
-- Column 0 is compared with the string db_version.
CREATE TABLE tbl_DBVersion (Version TEXT);
INSERT INTO tbl_DBVersion (Version) VALUES ('db version');
