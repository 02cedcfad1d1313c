-- select * from tbl_Menu: 0 SerialNo (= RefNo), 1 range, 2 Korean, 3 not read, 4 English, 5 Myanmar.
INSERT INTO tbl_Menu (SerialNo, QuestionRange, Korean, Description, English, Myanmar) VALUES (1, '[1~120]', '듣기 유형 1', '', 'Listening Type 1', 'အပိုင်း ၁');
INSERT INTO tbl_Menu (SerialNo, QuestionRange, Korean, Description, English, Myanmar) VALUES (2, '[121~160]', '듣기 유형 2', '', 'Listening Type 2', 'အပိုင်း ၂');
INSERT INTO tbl_Menu (SerialNo, QuestionRange, Korean, Description, English, Myanmar) VALUES (3, '[161~360]', '듣기 유형 3', '', 'Listening Type 3', 'အပိုင်း ၃');
INSERT INTO tbl_Menu (SerialNo, QuestionRange, Korean, Description, English, Myanmar) VALUES (4, '[361~480]', '듣기 유형 4', '', 'Listening Type 4', 'အပိုင်း ၄');
INSERT INTO tbl_Menu (SerialNo, QuestionRange, Korean, Description, English, Myanmar) VALUES (5, '[481~680]', '듣기 유형 5', '', 'Listening Type 5', 'အပိုင်း ၅');
INSERT INTO tbl_Menu (SerialNo, QuestionRange, Korean, Description, English, Myanmar) VALUES (6, '[681~920]', '듣기 유형 6', '', 'Listening Type 6', 'အပိုင်း ၆');
INSERT INTO tbl_Menu (SerialNo, QuestionRange, Korean, Description, English, Myanmar) VALUES (7, '[921~960]', '듣기 유형 7', '', 'Listening Type 7', 'အပိုင်း ၇');
INSERT INTO tbl_Menu (SerialNo, QuestionRange, Korean, Description, English, Myanmar) VALUES (8, '[1~960]', '실력 테스트', '', 'Test Your Knowledge', 'စာမေးပွဲ');
