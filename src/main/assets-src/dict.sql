-- The shipped dictionary "dict" (src/main/assets/dict). Rebuild it after editing this script:
--   rm -f src/main/assets/dict && sqlite3 src/main/assets/dict < src/main/assets-src/dict.sql
-- Translation markup (formatting.TextFormatter): senses are separated by "|", a reference to
-- another entry of the same table is written [[word]]. Ids run 1..N without gaps (the widget
-- draws random ids). version.num is the revision: keep it equal to DictionaryDatabase's
-- DATABASE_VERSION, since the copy is redone when they differ.
PRAGMA user_version = 44;
BEGIN;
CREATE TABLE en_lt (id INTEGER PRIMARY KEY, zodis TEXT NOT NULL, vertimas TEXT, fonetika TEXT);
CREATE TABLE lt_en (id INTEGER PRIMARY KEY, zodis TEXT NOT NULL, plaintext TEXT, vertimas TEXT, kirciuotas_zodis TEXT);
CREATE TABLE affixes (id INTEGER PRIMARY KEY, affix TEXT NOT NULL);
CREATE TABLE version (id INTEGER PRIMARY KEY, num INTEGER, code TEXT, last_update TEXT);
CREATE INDEX en_lt_zodis ON en_lt (zodis);
CREATE INDEX lt_en_zodis ON lt_en (zodis);
CREATE INDEX lt_en_plaintext ON lt_en (plaintext);

INSERT INTO version (id, num, code, last_update) VALUES (0, 44, '44', '2024-05-01');

INSERT INTO en_lt (id, zodis, vertimas, fonetika) VALUES
(1, 'apple', 'obuolys', '[ˈæpl]'),
(2, 'book', 'knyga | užsakyti (vietą, bilietą) | dar žr. [[notebook]]', '[bʊk]'),
(3, 'notebook', 'sąsiuvinis | užrašų knygelė | nešiojamasis kompiuteris', '[ˈnəʊtbʊk]'),
(4, 'house', 'namas | pastatas | dar žr. [[home]]', '[haʊs]'),
(5, 'home', 'namai | gimtinė | dar žr. [[house]]', '[həʊm]'),
(6, 'water', 'vanduo | laistyti', '[ˈwɔːtə]'),
(7, 'bread', 'duona', '[bred]'),
(8, 'dog', 'šuo', '[dɒɡ]'),
(9, 'cat', 'katė', '[kæt]'),
(10, 'man', 'vyras | žmogus', '[mæn]'),
(11, 'child', 'vaikas', '[tʃaɪld]'),
(12, 'school', 'mokykla', '[skuːl]'),
(13, 'sun', 'saulė', '[sʌn]'),
(14, 'moon', 'mėnulis', '[muːn]'),
(15, 'dictionary', 'žodynas', '[ˈdɪkʃənri]'),
(16, 'word', 'žodis', '[wɜːd]'),
(17, 'heart', 'širdis', '[hɑːt]'),
(18, 'thanks', 'ačiū | padėka | dar žr. [[thank you]]', '[θæŋks]'),
(19, 'thank you', 'ačiū | dėkoju', '[ˈθæŋk juː]'),
(20, 'good morning', 'labas rytas', '[ɡʊd ˈmɔːnɪŋ]'),
(21, 'good night', 'labanakt', '[ɡʊd ˈnaɪt]'),
(22, 'colour', 'spalva | dažyti', '[ˈkʌlə]'),
(23, 'color', 'amer. žr. [[colour]]', '[ˈkʌlər]'),
(24, 'tree', 'medis', '[triː]'),
(25, 'city', 'miestas', '[ˈsɪti]'),
(26, 'road', 'kelias', '[rəʊd]'),
(27, 'street', 'gatvė', '[striːt]'),
(28, 'day', 'diena', '[deɪ]'),
(29, 'night', 'naktis', '[naɪt]'),
(30, 'evening', 'vakaras', '[ˈiːvnɪŋ]'),
(31, 'friend', 'draugas | draugė', '[frend]'),
(32, 'love', 'meilė | mylėti', '[lʌv]'),
(33, 'eat', 'valgyti', '[iːt]'),
(34, 'drink', 'gerti | gėrimas', '[drɪŋk]'),
(35, 'read', 'skaityti', '[riːd]'),
(36, 'write', 'rašyti', '[raɪt]'),
(37, 'language', 'kalba', '[ˈlæŋɡwɪdʒ]'),
(38, 'fish', 'žuvis | žvejoti', '[fɪʃ]'),
(39, 'sea', 'jūra', '[siː]'),
(40, 'river', 'upė', '[ˈrɪvə]'),
(41, 'oak', 'ąžuolas', '[əʊk]'),
(42, 'lake', 'ežeras', '[leɪk]'),
(43, 'milk', 'pienas', '[mɪlk]'),
(44, 'good', 'geras | gėris', '[ɡʊd]'),
(45, 'big', 'didelis', '[bɪɡ]'),
(46, 'small', 'mažas', '[smɔːl]'),
(47, 'beautiful', 'gražus', '[ˈbjuːtɪfl]'),
(48, 'cold', 'šaltas | šaltis | sloga', '[kəʊld]'),
(49, 'warm', 'šiltas | šildyti', '[wɔːm]'),
(50, 'cheers', 'į sveikatą! | dar žr. [[thanks]]', '[tʃɪəz]');

INSERT INTO lt_en (id, zodis, plaintext, vertimas, kirciuotas_zodis) VALUES
(1, 'obuolys', 'obuolys', 'apple', 'obuolỹs'),
(2, 'knyga', 'knyga', 'book', 'knygà'),
(3, 'sąsiuvinis', 'sasiuvinis', 'notebook | exercise book', 'są́siuvinis'),
(4, 'namas', 'namas', 'house | building | dar žr. [[namai]]', 'nãmas'),
(5, 'namai', 'namai', 'home | dar žr. [[namas]]', 'namaĩ'),
(6, 'vanduo', 'vanduo', 'water', 'vanduõ'),
(7, 'duona', 'duona', 'bread', 'dúona'),
(8, 'šuo', 'suo', 'dog', 'šuõ'),
(9, 'katė', 'kate', 'cat', 'katė̃'),
(10, 'žmogus', 'zmogus', 'man | human being | person', 'žmogùs'),
(11, 'vaikas', 'vaikas', 'child | kid', 'vaĩkas'),
(12, 'mokykla', 'mokykla', 'school', 'mokyklà'),
(13, 'saulė', 'saule', 'sun', 'sáulė'),
(14, 'mėnulis', 'menulis', 'moon', 'mėnùlis'),
(15, 'žodynas', 'zodynas', 'dictionary | vocabulary', 'žodýnas'),
(16, 'žodis', 'zodis', 'word', 'žõdis'),
(17, 'širdis', 'sirdis', 'heart', 'širdìs'),
(18, 'ačiū', 'aciu', 'thank you | thanks | dar žr. [[dėkoju]]', 'ãčiū'),
(19, 'dėkoju', 'dekoju', 'thank you | dar žr. [[ačiū]]', 'dėkóju'),
(20, 'labas rytas', 'labas rytas', 'good morning', 'lãbas rýtas'),
(21, 'laba diena', 'laba diena', 'good afternoon | hello', 'labà dienà'),
(22, 'labanakt', 'labanakt', 'good night', 'labanãkt'),
(23, 'spalva', 'spalva', 'colour | color', 'spalvà'),
(24, 'medis', 'medis', 'tree | wood', 'mẽdis'),
(25, 'miestas', 'miestas', 'city | town', 'miẽstas'),
(26, 'kelias', 'kelias', 'road | way', 'kẽlias'),
(27, 'gatvė', 'gatve', 'street', 'gãtvė'),
(28, 'diena', 'diena', 'day', 'dienà'),
(29, 'naktis', 'naktis', 'night', 'naktìs'),
(30, 'vakaras', 'vakaras', 'evening', 'vãkaras'),
(31, 'draugas', 'draugas', 'friend', 'draũgas'),
(32, 'meilė', 'meile', 'love | dar žr. [[mylėti]]', 'méilė'),
(33, 'mylėti', 'myleti', 'to love', 'mylė́ti'),
(34, 'valgyti', 'valgyti', 'to eat', 'válgyti'),
(35, 'gerti', 'gerti', 'to drink', 'ger̃ti'),
(36, 'skaityti', 'skaityti', 'to read', 'skaitýti'),
(37, 'rašyti', 'rasyti', 'to write', 'rašýti'),
(38, 'kalba', 'kalba', 'language | speech', 'kalbà'),
(39, 'žuvis', 'zuvis', 'fish', 'žuvìs'),
(40, 'jūra', 'jura', 'sea', 'jū́ra'),
(41, 'upė', 'upe', 'river', 'ùpė'),
(42, 'ąžuolas', 'azuolas', 'oak', 'ą́žuolas'),
(43, 'ežeras', 'ezeras', 'lake', 'ẽžeras'),
(44, 'pienas', 'pienas', 'milk', 'píenas'),
(45, 'geras', 'geras', 'good', 'gẽras'),
(46, 'didelis', 'didelis', 'big | large', 'dìdelis'),
(47, 'mažas', 'mazas', 'small | little', 'mãžas'),
(48, 'gražus', 'grazus', 'beautiful | pretty', 'gražùs'),
(49, 'šaltas', 'saltas', 'cold', 'šáltas'),
(50, 'šiltas', 'siltas', 'warm', 'šil̃tas'),
(51, 'į sveikatą', 'i sveikata', 'cheers! | bless you!', 'į sveĩkatą'),
(52, 'ačiū labai', 'aciu labai', 'thank you very much | dar žr. [[ačiū]]', 'ãčiū labaĩ');

INSERT INTO affixes (id, affix) VALUES
(1, 'ing'), (2, 'ed'), (3, 'es'), (4, '''s'), (5, 's'),
(6, 'uose'), (7, 'iems'), (8, 'ams'), (9, 'oms'), (10, 'ose'), (11, 'ėse'),
(12, 'ui'), (13, 'ą'), (14, 'ę'), (15, 'ų'), (16, 'os'), (17, 'ės');
COMMIT;
