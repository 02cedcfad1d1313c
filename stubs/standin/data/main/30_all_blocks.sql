-- Every block 1..960 in order, as the app reads them (the random test draws codes 1..number of blocks).
-- A code of a tbl_Menu range with no rows above copies that range's sample blocks in turn (code
-- first + i copies sample i mod count), with its own BlockCode, question number (Column12) and
-- Column19 = BlockCode * 10 + row + 1.
CREATE TEMP TABLE sample AS SELECT * FROM tbl_Main;
DELETE FROM tbl_Main;
INSERT INTO tbl_Main (BlockCode, RefNo, Column1, Column2, Column3, Column4, Column5, Column6, Column7, Column8, Column9, Column10, Column11, Column12, Column13, Column14, Column15, Column16, Column17, Column18, Column19)
WITH RECURSIVE code(n) AS (SELECT 1 UNION ALL SELECT n + 1 FROM code WHERE n < 960),
part(ref, first, last) AS (SELECT SerialNo, CAST(substr(QuestionRange, 2) AS INTEGER),
    CAST(substr(QuestionRange, instr(QuestionRange, '~') + 1) AS INTEGER) FROM tbl_Menu WHERE SerialNo < 8),
pick(ref, block, i, count) AS (SELECT RefNo, BlockCode, ROW_NUMBER() OVER (PARTITION BY RefNo ORDER BY BlockCode) - 1,
    COUNT(*) OVER (PARTITION BY RefNo) FROM (SELECT DISTINCT RefNo, BlockCode FROM sample))
SELECT n, s.RefNo, Column1, Column2, Column3, Column4, Column5, Column6, Column7, Column8, Column9, Column10, Column11,
    CASE WHEN Column12 = block THEN n ELSE Column12 END, Column13, Column14, Column15, Column16, Column17, Column18,
    n * 10 + s.Column19 - block * 10
FROM code JOIN part ON n BETWEEN first AND last JOIN pick ON pick.ref = part.ref AND i = (n - first) % count
    JOIN sample s ON s.BlockCode = block
ORDER BY n, CAST(s.Column19 AS INTEGER);
DROP TABLE sample;
