-- One row per tbl_Main row of every block 1..960 (4 rows a block, 8 in Template_7's range):
-- SerialNo = BlockCode * 10 + row + 1, RefNo = the tbl_Menu entry of the block's range,
-- FavoriteNo 0, DefaultNo = 1 on row 0.
INSERT INTO tbl_User (SerialNo, RefNo, FavoriteNo, DefaultNo, BlockCode)
WITH RECURSIVE code(n) AS (SELECT 1 UNION ALL SELECT n + 1 FROM code WHERE n < 960),
line(r) AS (SELECT 0 UNION ALL SELECT r + 1 FROM line WHERE r < 7),
part(ref, first, last, lines) AS (VALUES (1, 1, 120, 4), (2, 121, 160, 4), (3, 161, 360, 4), (4, 361, 480, 4),
    (5, 481, 680, 4), (6, 681, 920, 4), (7, 921, 960, 8))
SELECT n * 10 + r + 1, ref, 0, r = 0, n FROM code JOIN part ON n BETWEEN first AND last JOIN line ON r < lines
ORDER BY n, r;
