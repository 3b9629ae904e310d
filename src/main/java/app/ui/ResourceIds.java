/*
 * Holds fixed tables of integer ids. Each int[] attrsN lists ids in a set order, and each int
 * attrsNIndexK holds K so that code can read slot K of a result laid out in the order of attrsN.
 * An array and its Index constants are tied only by name and position, so a constant stays correct
 * only while its array keeps the same entries ahead of that slot. There are no methods: all
 * members are static final, the arrays are built once when the class initializes, and every caller
 * shares them.
 */
package app.ui;

/**
 * Styleable attribute id arrays, each followed by the positions of its attributes within that array.
 */
public final class ResourceIds {
	
	/**
	 * Each attrsNIndexK constant holds K written in hex, here 0x00000000 = 0. These are static
	 * final ints with constant initializers, so the compiler copies their values into each class
	 * that reads them. A changed value reaches a caller only after that caller is recompiled.
	 * Reading one of these constants also does not start initialization of this class, so it never
	 * allocates the arrays below.
	 */
	public static final int attrs29Index0 = 0x00000000;
	/**
	 * attrs54 holds 16843017, 16843264, 2130969050, so attrs54Index2 = 2 selects the last entry,
	 * 2130969050. If another id is inserted ahead of it in attrs54 without renumbering, this
	 * constant selects a different id.
	 */
	public static final int attrs54Index2 = 0x00000002;
	/**
	 * attrs75 is {2130968730, 2130969454, 2130969486}, so attrs75Index1 selects 2130969454. Its
	 * three constants, Index0 to Index2, cover every slot of attrs75.
	 */
	public static final int attrs75Index1 = 0x00000001;
	/**
	 * 0x0000000f = 15. attrs130 opens with seven ids below 2130968686, and 2130968686 sits at
	 * position 7, so counting on through 2130968687 at 8 lands position 15 on 2130968694.
	 */
	public static final int attrs130Index15 = 0x0000000f;
	public static final int attrs131Index1 = 0x00000001;
	public static final int attrs29Index1 = 0x00000001;
	/**
	 * attrs33Index0 and attrs29Index0 are both 0 but select different ids: 2130968767 from attrs33
	 * and 16842804 from attrs29. Equal constants in different arrays share only a number, not a
	 * meaning, so one may not stand in for the other.
	 */
	public static final int attrs33Index0 = 0x00000000;
	public static final int attrs75Index2 = 0x00000002;
	/**
	 * attrs118 has ten entries and Index0 through Index9 name every one. attrs118Index0 selects
	 * 16843039, the same id found at position 0 of attrs24, while attrs118Index8 selects
	 * 2130969456.
	 */
	public static final int attrs118Index0 = 0x00000000;
	public static final int attrs130Index16 = 0x00000010;
	public static final int attrs131Index2 = 0x00000002;
	public static final int attrs29Index3 = 0x00000003;
	public static final int attrs33Index1 = 0x00000001;
	/**
	 * attrs85 and attrs86 differ only at position 0 (16843958 against 16842804) and share 16844159
	 * and 2130969213 at positions 1 and 2. So attrs85Index1 and attrs86Index1, and likewise the
	 * Index2 pair, pick the same ids, while the two Index0 constants do not.
	 */
	public static final int attrs85Index0 = 0x00000000;
	public static final int attrs118Index1 = 0x00000001;
	public static final int attrs130Index17 = 0x00000011;
	public static final int attrs29Index4 = 0x00000004;
	public static final int attrs33Index2 = 0x00000002;
	public static final int attrs76Index1 = 0x00000001;
	public static final int attrs85Index1 = 0x00000001;
	public static final int attrs118Index2 = 0x00000002;
	public static final int attrs130Index18 = 0x00000012;
	public static final int attrs29Index5 = 0x00000005;
	public static final int attrs76Index2 = 0x00000002;
	public static final int attrs85Index2 = 0x00000002;
	public static final int attrs118Index3 = 0x00000003;
	public static final int attrs130Index19 = 0x00000013;
	public static final int attrs29Index6 = 0x00000006;
	public static final int attrs76Index3 = 0x00000003;
	public static final int attrs118Index4 = 0x00000004;
	public static final int attrs130Index20 = 0x00000014;
	public static final int attrs29Index7 = 0x00000007;
	public static final int attrs76Index4 = 0x00000004;
	public static final int attrs86Index0 = 0x00000000;
	public static final int attrs118Index5 = 0x00000005;
	public static final int attrs130Index21 = 0x00000015;
	/**
	 * attrs22 has 16 entries and attrs22Index0 through attrs22Index15 name each one.
	 * attrs22Index15 = 0x0000000f selects the last entry, 2130969433. An entry appended after it
	 * would have no constant until one is declared here.
	 */
	public static final int attrs22Index0 = 0x00000000;
	public static final int attrs29Index8 = 0x00000008;
	/**
	 * attrs60 repeats positions 13 to 19 of attrs24 in the same order, so attrs60IndexK and
	 * attrs24 at K + 13 hold the same id. For example, attrs60Index3 and attrs24Index16 both give
	 * 2130969368. Each constant still applies only to a result laid out in its own array's order.
	 */
	public static final int attrs60Index3 = 0x00000003;
	public static final int attrs76Index6 = 0x00000006;
	public static final int attrs86Index1 = 0x00000001;
	public static final int attrs118Index6 = 0x00000006;
	public static final int attrs130Index22 = 0x00000016;
	public static final int attrs22Index1 = 0x00000001;
	public static final int attrs29Index9 = 0x00000009;
	public static final int attrs60Index4 = 0x00000004;
	public static final int attrs76Index7 = 0x00000007;
	public static final int attrs86Index2 = 0x00000002;
	public static final int attrs118Index7 = 0x00000007;
	public static final int attrs130Index23 = 0x00000017;
	public static final int attrs22Index2 = 0x00000002;
	/**
	 * 0x0000000a = 10. attrs29 opens with seven ids below 2130968732, so positions 7, 8, 9 and 10
	 * hold 2130968732, 2130968733, 2130968737 and 2130968738. attrs29Index10 therefore selects
	 * 2130968738.
	 */
	public static final int attrs29Index10 = 0x0000000a;
	public static final int attrs60Index5 = 0x00000005;
	public static final int attrs76Index8 = 0x00000008;
	public static final int attrs118Index8 = 0x00000008;
	public static final int attrs130Index24 = 0x00000018;
	public static final int attrs22Index3 = 0x00000003;
	public static final int attrs29Index11 = 0x0000000b;
	public static final int attrs76Index9 = 0x00000009;
	public static final int attrs118Index9 = 0x00000009;
	public static final int attrs130Index25 = 0x00000019;
	public static final int attrs22Index4 = 0x00000004;
	public static final int attrs29Index12 = 0x0000000c;
	public static final int attrs130Index26 = 0x0000001a;
	public static final int attrs22Index5 = 0x00000005;
	public static final int attrs29Index13 = 0x0000000d;
	/**
	 * attrs77 has ten entries, all named from Index0 to Index9. Its first four ids, 16843191 to
	 * 16843194, also sit at positions 1 to 4 of attrs74. That makes attrs77Index0 and
	 * attrs74Index1 pick the same id, 16843191, with constants one apart.
	 */
	public static final int attrs77Index0 = 0x00000000;
	public static final int attrs130Index27 = 0x0000001b;
	public static final int attrs22Index6 = 0x00000006;
	public static final int attrs29Index14 = 0x0000000e;
	public static final int attrs77Index1 = 0x00000001;
	public static final int attrs130Index28 = 0x0000001c;
	public static final int attrs22Index7 = 0x00000007;
	public static final int attrs29Index15 = 0x0000000f;
	public static final int attrs77Index2 = 0x00000002;
	public static final int attrs130Index29 = 0x0000001d;
	public static final int attrs22Index8 = 0x00000008;
	public static final int attrs29Index16 = 0x00000010;
	public static final int attrs77Index3 = 0x00000003;
	public static final int attrs130Index30 = 0x0000001e;
	public static final int attrs22Index9 = 0x00000009;
	public static final int attrs29Index17 = 0x00000011;
	public static final int attrs77Index4 = 0x00000004;
	public static final int attrs130Index31 = 0x0000001f;
	public static final int attrs22Index10 = 0x0000000a;
	public static final int attrs29Index18 = 0x00000012;
	public static final int attrs77Index5 = 0x00000005;
	public static final int attrs130Index32 = 0x00000020;
	public static final int attrs22Index11 = 0x0000000b;
	public static final int attrs29Index19 = 0x00000013;
	/**
	 * attrs47 has six entries, and constants exist for positions 0, 2, 3, 4 and 5. Position 1
	 * still holds 2130968940 and keeps attrs47Index2 on 2130968979. Removing that unnamed entry
	 * would shift every later constant of attrs47 by one.
	 */
	public static final int attrs47Index0 = 0x00000000;
	public static final int attrs77Index6 = 0x00000006;
	public static final int attrs130Index33 = 0x00000021;
	public static final int attrs22Index12 = 0x0000000c;
	public static final int attrs29Index20 = 0x00000014;
	public static final int attrs47Index2 = 0x00000002;
	public static final int attrs77Index7 = 0x00000007;
	public static final int attrs130Index34 = 0x00000022;
	public static final int attrs22Index13 = 0x0000000d;
	public static final int attrs29Index21 = 0x00000015;
	public static final int attrs47Index3 = 0x00000003;
	public static final int attrs77Index8 = 0x00000008;
	public static final int attrs130Index35 = 0x00000023;
	public static final int attrs22Index14 = 0x0000000e;
	public static final int attrs29Index22 = 0x00000016;
	public static final int attrs47Index4 = 0x00000004;
	public static final int attrs77Index9 = 0x00000009;
	/**
	 * attrs128 has 16 entries. attrs128Index14 = 0x0000000e = 14 selects 2130969597, and the
	 * unnamed slot 15 after it holds 2130969646. Slots 11 and 13 are also unnamed, but they still
	 * count toward the positions of the entries after them.
	 */
	public static final int attrs128Index0 = 0x00000000;
	public static final int attrs130Index36 = 0x00000024;
	public static final int attrs22Index15 = 0x0000000f;
	public static final int attrs29Index23 = 0x00000017;
	public static final int attrs47Index5 = 0x00000005;
	public static final int attrs128Index1 = 0x00000001;
	public static final int attrs130Index37 = 0x00000025;
	public static final int attrs29Index24 = 0x00000018;
	/**
	 * attrs73 has six entries, named Index0 to Index5. attrs73Index0 selects 16843296, which is
	 * also position 2 of attrs113.
	 */
	public static final int attrs73Index0 = 0x00000000;
	/**
	 * attrs78Index0 selects 16843237. The same id sits at position 5 of attrs74 (attrs74Index5)
	 * and at position 6 of attrs29 (attrs29Index6). The one id is reached by three different
	 * constants, one per array.
	 */
	public static final int attrs78Index0 = 0x00000000;
	public static final int attrs128Index2 = 0x00000002;
	public static final int attrs130Index38 = 0x00000026;
	public static final int attrs29Index25 = 0x00000019;
	/**
	 * attrs48 is {2130968667, 2130968668} and attrs50 is {2130968667}. So attrs48Index0 and
	 * attrs50Index0 both select 2130968667, but only attrs48 has a slot 1.
	 */
	public static final int attrs48Index0 = 0x00000000;
	public static final int attrs73Index1 = 0x00000001;
	public static final int attrs78Index1 = 0x00000001;
	public static final int attrs128Index3 = 0x00000003;
	public static final int attrs130Index39 = 0x00000027;
	public static final int attrs24Index0 = 0x00000000;
	public static final int attrs29Index26 = 0x0000001a;
	public static final int attrs48Index1 = 0x00000001;
	public static final int attrs73Index2 = 0x00000002;
	public static final int attrs78Index2 = 0x00000002;
	public static final int attrs128Index4 = 0x00000004;
	public static final int attrs130Index40 = 0x00000028;
	public static final int attrs24Index1 = 0x00000001;
	public static final int attrs29Index27 = 0x0000001b;
	public static final int attrs73Index3 = 0x00000003;
	public static final int attrs78Index3 = 0x00000003;
	public static final int attrs128Index5 = 0x00000005;
	public static final int attrs130Index41 = 0x00000029;
	public static final int attrs24Index2 = 0x00000002;
	public static final int attrs29Index28 = 0x0000001c;
	/**
	 * attrs49 has 17 entries. Positions 13 and 14 (2130969456, 2130969464) have no constant, yet
	 * they place attrs49Index15 = 0x0000000f on 2130969473 and attrs49Index16 = 0x00000010 on the
	 * last entry, 2130969720.
	 */
	public static final int attrs49Index0 = 0x00000000;
	public static final int attrs73Index4 = 0x00000004;
	public static final int attrs78Index4 = 0x00000004;
	public static final int attrs128Index6 = 0x00000006;
	public static final int attrs130Index42 = 0x0000002a;
	public static final int attrs24Index3 = 0x00000003;
	public static final int attrs29Index29 = 0x0000001d;
	public static final int attrs49Index1 = 0x00000001;
	public static final int attrs73Index5 = 0x00000005;
	public static final int attrs78Index5 = 0x00000005;
	public static final int attrs128Index7 = 0x00000007;
	public static final int attrs130Index43 = 0x0000002b;
	public static final int attrs24Index4 = 0x00000004;
	public static final int attrs29Index30 = 0x0000001e;
	public static final int attrs49Index2 = 0x00000002;
	public static final int attrs78Index6 = 0x00000006;
	public static final int attrs128Index8 = 0x00000008;
	public static final int attrs130Index44 = 0x0000002c;
	public static final int attrs24Index5 = 0x00000005;
	public static final int attrs29Index31 = 0x0000001f;
	public static final int attrs49Index3 = 0x00000003;
	/**
	 * attrs74 has 22 entries. Positions 17 and 18 are unnamed, so attrs74Index19 = 0x00000013
	 * selects 2130969537 and attrs74Index21 = 0x00000015 selects the last entry, 2130969685.
	 */
	public static final int attrs74Index0 = 0x00000000;
	public static final int attrs78Index7 = 0x00000007;
	/**
	 * attrs107 holds the single id 2130969267, so 0 is its only valid position. The same id sits
	 * at position 1 of attrs33, reached there through attrs33Index1.
	 */
	public static final int attrs107Index0 = 0x00000000;
	public static final int attrs128Index9 = 0x00000009;
	public static final int attrs130Index45 = 0x0000002d;
	public static final int attrs24Index6 = 0x00000006;
	public static final int attrs29Index32 = 0x00000020;
	public static final int attrs49Index4 = 0x00000004;
	public static final int attrs74Index1 = 0x00000001;
	/**
	 * attrs78 has 13 entries. attrs78Index11 = 0x0000000b selects 2130969537 and attrs78Index12
	 * selects the last, 2130969538. Slots 8 to 10 are unnamed but still counted.
	 */
	public static final int attrs78Index11 = 0x0000000b;
	public static final int attrs128Index10 = 0x0000000a;
	public static final int attrs130Index46 = 0x0000002e;
	public static final int attrs24Index7 = 0x00000007;
	public static final int attrs29Index33 = 0x00000021;
	public static final int attrs49Index5 = 0x00000005;
	public static final int attrs74Index2 = 0x00000002;
	public static final int attrs78Index12 = 0x0000000c;
	public static final int attrs128Index12 = 0x0000000c;
	public static final int attrs130Index47 = 0x0000002f;
	public static final int attrs24Index8 = 0x00000008;
	public static final int attrs29Index34 = 0x00000022;
	public static final int attrs49Index6 = 0x00000006;
	public static final int attrs74Index3 = 0x00000003;
	public static final int attrs128Index14 = 0x0000000e;
	public static final int attrs130Index48 = 0x00000030;
	public static final int attrs24Index9 = 0x00000009;
	public static final int attrs29Index35 = 0x00000023;
	public static final int attrs49Index7 = 0x00000007;
	public static final int attrs74Index4 = 0x00000004;
	/**
	 * attrs79 has 11 entries, with no constant for position 5 (2130968713). attrs79Index10 =
	 * 0x0000000a selects 2130969721. That id is also attrs82[1] and the only entry of attrs125.
	 */
	public static final int attrs79Index0 = 0x00000000;
	public static final int attrs130Index49 = 0x00000031;
	public static final int attrs24Index10 = 0x0000000a;
	public static final int attrs29Index36 = 0x00000024;
	public static final int attrs49Index8 = 0x00000008;
	public static final int attrs74Index5 = 0x00000005;
	public static final int attrs79Index1 = 0x00000001;
	/**
	 * attrs129 holds only 2130969641, so attrs129Index0 is the only position that can be read from
	 * it.
	 */
	public static final int attrs129Index0 = 0x00000000;
	public static final int attrs130Index50 = 0x00000032;
	public static final int attrs24Index11 = 0x0000000b;
	public static final int attrs29Index37 = 0x00000025;
	public static final int attrs49Index9 = 0x00000009;
	public static final int attrs74Index6 = 0x00000006;
	public static final int attrs79Index2 = 0x00000002;
	/**
	 * attrs112 holds the single id 2130968674, which attrs112Index0 selects.
	 */
	public static final int attrs112Index0 = 0x00000000;
	public static final int attrs130Index51 = 0x00000033;
	/**
	 * attrs11 has eight entries, and attrs11Index0 through attrs11Index7 name every slot. For
	 * example, attrs11Index7 selects the last id, 2130969535.
	 */
	public static final int attrs11Index0 = 0x00000000;
	public static final int attrs24Index12 = 0x0000000c;
	public static final int attrs29Index39 = 0x00000027;
	public static final int attrs49Index10 = 0x0000000a;
	public static final int attrs74Index7 = 0x00000007;
	public static final int attrs79Index3 = 0x00000003;
	/**
	 * attrs130 has 67 entries. Constants name positions 0 to 56 and 59 to 66. Positions 57 and 58
	 * hold 2130969456 and 2130969464 and keep every later constant in place.
	 */
	public static final int attrs130Index0 = 0x00000000;
	public static final int attrs130Index52 = 0x00000034;
	public static final int attrs11Index1 = 0x00000001;
	public static final int attrs24Index13 = 0x0000000d;
	public static final int attrs29Index40 = 0x00000028;
	public static final int attrs49Index11 = 0x0000000b;
	public static final int attrs74Index8 = 0x00000008;
	public static final int attrs79Index4 = 0x00000004;
	public static final int attrs130Index1 = 0x00000001;
	public static final int attrs130Index53 = 0x00000035;
	public static final int attrs11Index2 = 0x00000002;
	public static final int attrs24Index14 = 0x0000000e;
	public static final int attrs29Index41 = 0x00000029;
	public static final int attrs49Index12 = 0x0000000c;
	public static final int attrs74Index9 = 0x00000009;
	public static final int attrs79Index6 = 0x00000006;
	/**
	 * attrs114 holds ten ids, named Index0 to Index9. Positions count entries, not id values: the
	 * ids jump from 2130968860 to 2130968862, yet attrs114Index5 is simply the sixth entry,
	 * 2130968862.
	 */
	public static final int attrs114Index0 = 0x00000000;
	public static final int attrs130Index2 = 0x00000002;
	public static final int attrs130Index54 = 0x00000036;
	public static final int attrs11Index3 = 0x00000003;
	public static final int attrs24Index15 = 0x0000000f;
	public static final int attrs49Index15 = 0x0000000f;
	public static final int attrs74Index10 = 0x0000000a;
	public static final int attrs79Index7 = 0x00000007;
	public static final int attrs114Index1 = 0x00000001;
	public static final int attrs130Index3 = 0x00000003;
	public static final int attrs130Index55 = 0x00000037;
	public static final int attrs11Index4 = 0x00000004;
	public static final int attrs24Index16 = 0x00000010;
	/**
	 * attrs30 has seven entries, all named. It ends with 2130969454, 2130969484, 2130969486, while
	 * attrs75 ends with 2130969454, 2130969486. So attrs30Index4 and attrs75Index1 select the same
	 * id, and so do attrs30Index6 and attrs75Index2.
	 */
	public static final int attrs30Index0 = 0x00000000;
	public static final int attrs49Index16 = 0x00000010;
	public static final int attrs74Index11 = 0x0000000b;
	public static final int attrs79Index8 = 0x00000008;
	public static final int attrs114Index2 = 0x00000002;
	public static final int attrs130Index4 = 0x00000004;
	public static final int attrs130Index56 = 0x00000038;
	public static final int attrs11Index5 = 0x00000005;
	public static final int attrs24Index17 = 0x00000011;
	public static final int attrs30Index1 = 0x00000001;
	public static final int attrs74Index12 = 0x0000000c;
	public static final int attrs79Index9 = 0x00000009;
	public static final int attrs114Index3 = 0x00000003;
	public static final int attrs130Index5 = 0x00000005;
	/**
	 * 0x0000003b = 59, so attrs130Index59 selects 2130969520, the first of five ids that run up to
	 * 2130969524. attrs130Index66 = 0x00000042 reaches the last entry, 2130969552.
	 */
	public static final int attrs130Index59 = 0x0000003b;
	public static final int attrs11Index6 = 0x00000006;
	public static final int attrs24Index18 = 0x00000012;
	public static final int attrs30Index2 = 0x00000002;
	/**
	 * attrs50 has one entry, so attrs50Index0 is its only position.
	 */
	public static final int attrs50Index0 = 0x00000000;
	public static final int attrs74Index13 = 0x0000000d;
	public static final int attrs79Index10 = 0x0000000a;
	public static final int attrs114Index4 = 0x00000004;
	public static final int attrs130Index6 = 0x00000006;
	public static final int attrs130Index60 = 0x0000003c;
	public static final int attrs11Index7 = 0x00000007;
	public static final int attrs24Index19 = 0x00000013;
	public static final int attrs30Index3 = 0x00000003;
	public static final int attrs74Index14 = 0x0000000e;
	public static final int attrs114Index5 = 0x00000005;
	public static final int attrs130Index7 = 0x00000007;
	public static final int attrs130Index61 = 0x0000003d;
	public static final int attrs24Index20 = 0x00000014;
	public static final int attrs30Index4 = 0x00000004;
	/**
	 * attrs51 is {2130969126, 2130969214}, named by attrs51Index0 and attrs51Index1.
	 */
	public static final int attrs51Index0 = 0x00000000;
	public static final int attrs74Index15 = 0x0000000f;
	public static final int attrs114Index6 = 0x00000006;
	public static final int attrs130Index8 = 0x00000008;
	public static final int attrs130Index62 = 0x0000003e;
	public static final int attrs30Index5 = 0x00000005;
	public static final int attrs51Index1 = 0x00000001;
	public static final int attrs74Index16 = 0x00000010;
	public static final int attrs114Index7 = 0x00000007;
	public static final int attrs130Index9 = 0x00000009;
	public static final int attrs130Index63 = 0x0000003f;
	/**
	 * attrs13 holds three ids, 2130969207 to 2130969209, named by attrs13Index0 through
	 * attrs13Index2.
	 */
	public static final int attrs13Index0 = 0x00000000;
	public static final int attrs30Index6 = 0x00000006;
	public static final int attrs74Index19 = 0x00000013;
	/**
	 * attrs82Index0 selects 2130968713. That id also fills the unnamed position 5 of attrs79 and
	 * position 2 of attrs37.
	 */
	public static final int attrs82Index0 = 0x00000000;
	public static final int attrs114Index8 = 0x00000008;
	public static final int attrs130Index10 = 0x0000000a;
	public static final int attrs130Index64 = 0x00000040;
	public static final int attrs13Index1 = 0x00000001;
	public static final int attrs74Index20 = 0x00000014;
	public static final int attrs82Index1 = 0x00000001;
	public static final int attrs114Index9 = 0x00000009;
	public static final int attrs130Index11 = 0x0000000b;
	public static final int attrs130Index65 = 0x00000041;
	public static final int attrs13Index2 = 0x00000002;
	/**
	 * attrs27 has 13 entries and this is its only constant. Position 3 holds 2130968716, after
	 * 16843071, 16843072 and 2130968715.
	 */
	public static final int attrs27Index3 = 0x00000003;
	public static final int attrs74Index21 = 0x00000015;
	public static final int attrs130Index12 = 0x0000000c;
	public static final int attrs130Index66 = 0x00000042;
	/**
	 * attrs32Index0 selects 2130968766 and attrs32Index1 selects 2130968769.
	 */
	public static final int attrs32Index0 = 0x00000000;
	public static final int attrs54Index0 = 0x00000000;
	/**
	 * attrs83 is the pair {2130969456, 2130969464}. The same two ids also appear next to each
	 * other in attrs24, attrs29, attrs49, attrs74, attrs118 and attrs130, at a different position
	 * in each.
	 */
	public static final int attrs83Index0 = 0x00000000;
	public static final int attrs130Index13 = 0x0000000d;
	public static final int attrs32Index1 = 0x00000001;
	public static final int attrs54Index1 = 0x00000001;
	public static final int attrs75Index0 = 0x00000000;
	public static final int attrs83Index1 = 0x00000001;
	public static final int attrs130Index14 = 0x0000000e;
	/**
	 * attrs131 holds three entries, 16842804, 2130968954 and 2130968955, named by attrs131Index0
	 * through attrs131Index2.
	 */
	public static final int attrs131Index0 = 0x00000000;
	/**
	 * attrs1 lists 29 ids in ascending order and has no Index constants. Each array here is
	 * allocated once, when the class initializes. static final fixes only the reference, so every
	 * reader receives the same array object and must treat its entries as read-only.
	 */
	public static final int[] attrs1 = new int[] {
		2130968646,
		2130968653,
		2130968654,
		2130968839,
		2130968840,
		2130968841,
		2130968842,
		2130968843,
		2130968844,
		2130968882,
		2130968906,
		2130968907,
		2130968940,
		2130969059,
		2130969066,
		2130969072,
		2130969073,
		2130969077,
		2130969091,
		2130969115,
		2130969231,
		2130969348,
		2130969399,
		2130969418,
		2130969419,
		2130969545,
		2130969549,
		2130969670,
		2130969684
	};
	/**
	 * attrs2 holds only 16842931, the same id that opens attrs43, attrs68 and attrs101.
	 */
	public static final int[] attrs2 = new int[] {
		16842931
	};
	/**
	 * attrs3 holds only 16843071. That id is position 0 of attrs27 and position 4 of attrs133.
	 */
	public static final int[] attrs3 = new int[] {
		16843071
	};
	/**
	 * attrs4 has length 0, so any subscript throws ArrayIndexOutOfBoundsException, and no Index
	 * constant refers to it. attrs14 has the same contents but is a separate object, so attrs4 ==
	 * attrs14 is false.
	 */
	public static final int[] attrs4 = new int[] {};
	public static final int[] attrs5 = new int[] {
		2130968646,
		2130968653,
		2130968777,
		2130969059,
		2130969549,
		2130969684
	};
	public static final int[] attrs6 = new int[] {
		2130968968,
		2130969097
	};
	public static final int[] attrs7 = new int[] {
		16842994,
		2130968706,
		2130968709,
		2130969220,
		2130969221,
		2130969344,
		2130969477,
		2130969483
	};
	public static final int[] attrs8 = new int[] {
		16843036,
		16843156,
		16843157,
		16843158,
		16843532,
		16843533
	};
	public static final int[] attrs9 = new int[] {
		16842960,
		16843161
	};
	public static final int[] attrs10 = new int[] {
		16843161,
		16843849,
		16843850,
		16843851
	};
	public static final int[] attrs11 = new int[] {
		16842964,
		16843919,
		16844096,
		2130968940,
		2130968969,
		2130969210,
		2130969211,
		2130969535
	};
	public static final int[] attrs12 = new int[] {
		2130969526,
		2130969527,
		2130969531,
		2130969532
	};
	public static final int[] attrs13 = new int[] {
		2130969207,
		2130969208,
		2130969209
	};
	public static final int[] attrs14 = new int[] {};
	public static final int[] attrs15 = new int[] {
		16843033,
		2130969517,
		2130969668,
		2130969669
	};
	public static final int[] attrs16 = new int[] {
		16843074,
		2130969664,
		2130969665,
		2130969666
	};
	public static final int[] attrs17 = new int[] {
		16842804,
		16843117,
		16843118,
		16843119,
		16843120,
		16843666,
		16843667
	};
	public static final int[] attrs18 = new int[] {
		16842804,
		2130968640,
		2130968641,
		2130968642,
		2130968643,
		2130968644,
		2130968919,
		2130968920,
		2130968921,
		2130968922,
		2130968924,
		2130968925,
		2130968926,
		2130968927,
		2130968944,
		2130969002,
		2130969038,
		2130969047,
		2130969142,
		2130969213,
		2130969597,
		2130969646
	};
	/**
	 * attrs19 has 127 entries, numbered 0 to 126. It opens with two ids below 2130968576 and has
	 * no Index constants, so code reading it must count positions itself.
	 */
	public static final int[] attrs19 = new int[] {
		16842839,
		16842926,
		2130968576,
		2130968577,
		2130968578,
		2130968579,
		2130968580,
		2130968581,
		2130968582,
		2130968583,
		2130968584,
		2130968585,
		2130968586,
		2130968587,
		2130968588,
		2130968590,
		2130968591,
		2130968592,
		2130968593,
		2130968594,
		2130968595,
		2130968596,
		2130968597,
		2130968598,
		2130968599,
		2130968600,
		2130968601,
		2130968602,
		2130968603,
		2130968604,
		2130968605,
		2130968606,
		2130968607,
		2130968608,
		2130968613,
		2130968619,
		2130968620,
		2130968621,
		2130968622,
		2130968639,
		2130968679,
		2130968698,
		2130968699,
		2130968700,
		2130968701,
		2130968702,
		2130968711,
		2130968712,
		2130968729,
		2130968740,
		2130968790,
		2130968791,
		2130968792,
		2130968794,
		2130968795,
		2130968796,
		2130968797,
		2130968815,
		2130968817,
		2130968828,
		2130968854,
		2130968897,
		2130968902,
		2130968903,
		2130968909,
		2130968914,
		2130968931,
		2130968932,
		2130968936,
		2130968937,
		2130968939,
		2130969072,
		2130969089,
		2130969216,
		2130969217,
		2130969218,
		2130969219,
		2130969222,
		2130969223,
		2130969224,
		2130969225,
		2130969226,
		2130969227,
		2130969228,
		2130969229,
		2130969230,
		2130969375,
		2130969376,
		2130969377,
		2130969398,
		2130969400,
		2130969423,
		2130969425,
		2130969426,
		2130969427,
		2130969445,
		2130969450,
		2130969452,
		2130969453,
		2130969510,
		2130969511,
		2130969561,
		2130969620,
		2130969622,
		2130969623,
		2130969624,
		2130969626,
		2130969627,
		2130969628,
		2130969629,
		2130969635,
		2130969636,
		2130969687,
		2130969688,
		2130969690,
		2130969691,
		2130969726,
		2130969736,
		2130969737,
		2130969738,
		2130969739,
		2130969740,
		2130969741,
		2130969742,
		2130969743,
		2130969744,
		2130969745
	};
	public static final int[] attrs20 = new int[] {
		2130968647,
		2130968657,
		2130968658,
		2130968660,
		2130968661,
		2130968662,
		2130969074,
		2130969075,
		2130969284,
		2130969355,
		2130969724,
		2130969725
	};
	public static final int[] attrs21 = new int[] {
		16843065,
		2130969064,
		2130969092,
		2130969296,
		2130969469,
		2130969471,
		2130969699,
		2130969702,
		2130969707
	};
	public static final int[] attrs22 = new int[] {
		2130968655,
		2130968940,
		2130968986,
		2130968987,
		2130968988,
		2130968989,
		2130968990,
		2130968991,
		2130968992,
		2130969067,
		2130969292,
		2130969347,
		2130969368,
		2130969370,
		2130969371,
		2130969433
	};
	public static final int[] attrs23 = new int[] {
		16843072,
		2130969109
	};
	public static final int[] attrs24 = new int[] {
		16843039,
		16843040,
		16843840,
		2130968655,
		2130968669,
		2130968670,
		2130968671,
		2130968672,
		2130968673,
		2130968675,
		2130968676,
		2130968677,
		2130969054,
		2130969236,
		2130969237,
		2130969238,
		2130969368,
		2130969370,
		2130969371,
		2130969374,
		2130969456,
		2130969464
	};
	public static final int[] attrs25 = new int[] {
		2130968626
	};
	public static final int[] attrs26 = new int[] {
		2130969422,
		2130969467
	};
	public static final int[] attrs27 = new int[] {
		16843071,
		16843072,
		2130968715,
		2130968716,
		2130968717,
		2130968719,
		2130968720,
		2130968721,
		2130968845,
		2130968846,
		2130968848,
		2130968849,
		2130968851
	};
	public static final int[] attrs28 = new int[] {
		16843016,
		2130968726,
		2130968727,
		2130968728
	};
	/**
	 * attrs29 has 42 entries, numbered 0 to 41. Constants skip positions 2 and 38. attrs29Index41
	 * = 0x00000029 selects the last id, 2130969647. 2130968732 sits at position 7 here but at
	 * position 2 of attrs78, so a constant of one array never carries over to the other.
	 */
	public static final int[] attrs29 = new int[] {
		16842804,
		16842901,
		16842904,
		16842923,
		16843039,
		16843087,
		16843237,
		2130968732,
		2130968733,
		2130968737,
		2130968738,
		2130968741,
		2130968742,
		2130968743,
		2130968745,
		2130968746,
		2130968747,
		2130968748,
		2130968749,
		2130968750,
		2130968751,
		2130968756,
		2130968757,
		2130968758,
		2130968760,
		2130968770,
		2130968771,
		2130968772,
		2130968773,
		2130968774,
		2130968775,
		2130968776,
		2130968956,
		2130969065,
		2130969078,
		2130969083,
		2130969435,
		2130969456,
		2130969464,
		2130969473,
		2130969637,
		2130969647
	};
	public static final int[] attrs30 = new int[] {
		2130968731,
		2130968752,
		2130968753,
		2130968754,
		2130969454,
		2130969484,
		2130969486
	};
	public static final int[] attrs31 = new int[] {
		2130969093,
		2130969095,
		2130969096
	};
	public static final int[] attrs32 = new int[] {
		2130968766,
		2130968769
	};
	public static final int[] attrs33 = new int[] {
		2130968767,
		2130969267,
		2130969455
	};
	public static final int[] attrs34 = new int[] {
		2130968781,
		2130968782,
		2130968783,
		2130968852,
		2130968971,
		2130968972,
		2130968973,
		2130968974,
		2130968975,
		2130968976,
		2130968977,
		2130968978,
		2130968985,
		2130969049,
		2130969287,
		2130969440,
		2130969442,
		2130969536,
		2130969670,
		2130969672,
		2130969673,
		2130969680,
		2130969683,
		2130969686
	};
	public static final int[] attrs35 = new int[] {
		2130969151,
		2130969152
	};
	public static final int[] attrs36 = new int[] {
		16843173,
		16843551,
		16844359,
		2130968627,
		2130969138
	};
	public static final int[] attrs37 = new int[] {
		16843015,
		2130968703,
		2130968713,
		2130968714
	};
	/**
	 * attrs38 and attrs41 share most ids, but attrs41 adds 16843189 and 16843190 after 16843072
	 * and 2130968896 after 2130968835. attrs41 also lacks the final 2130969727. These changes make
	 * attrs38 109 entries long and attrs41 111, and they shift the shared run: 2130969153 sits at
	 * 52 in attrs38 and at 55 in attrs41.
	 */
	public static final int[] attrs38 = new int[] {
		16842948,
		16842960,
		16842972,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843039,
		16843040,
		16843071,
		16843072,
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843701,
		16843702,
		16843770,
		16843840,
		2130968631,
		2130968664,
		2130968665,
		2130968666,
		2130968724,
		2130968835,
		2130968918,
		2130969018,
		2130969019,
		2130969020,
		2130969021,
		2130969022,
		2130969023,
		2130969024,
		2130969025,
		2130969026,
		2130969027,
		2130969028,
		2130969029,
		2130969030,
		2130969032,
		2130969033,
		2130969034,
		2130969035,
		2130969036,
		2130969153,
		2130969154,
		2130969155,
		2130969156,
		2130969157,
		2130969158,
		2130969159,
		2130969160,
		2130969161,
		2130969162,
		2130969163,
		2130969164,
		2130969165,
		2130969166,
		2130969167,
		2130969168,
		2130969169,
		2130969170,
		2130969171,
		2130969172,
		2130969173,
		2130969174,
		2130969175,
		2130969176,
		2130969177,
		2130969178,
		2130969179,
		2130969180,
		2130969181,
		2130969182,
		2130969183,
		2130969184,
		2130969185,
		2130969186,
		2130969187,
		2130969188,
		2130969189,
		2130969190,
		2130969191,
		2130969192,
		2130969193,
		2130969194,
		2130969196,
		2130969197,
		2130969198,
		2130969199,
		2130969200,
		2130969201,
		2130969202,
		2130969203,
		2130969338,
		2130969339,
		2130969383,
		2130969391,
		2130969711,
		2130969713,
		2130969727
	};
	/**
	 * attrs39 has 90 entries and shares the run that starts at 2130969153 with attrs38 and
	 * attrs41. Here that run starts at position 39, because fewer ids come ahead of it.
	 */
	public static final int[] attrs39 = new int[] {
		16842948,
		16842965,
		16842966,
		16842967,
		16842968,
		16842969,
		16842972,
		16843039,
		16843040,
		16843071,
		16843072,
		16843699,
		16843700,
		16843840,
		2130968664,
		2130968665,
		2130968666,
		2130968724,
		2130968832,
		2130968835,
		2130969018,
		2130969019,
		2130969020,
		2130969021,
		2130969022,
		2130969023,
		2130969024,
		2130969025,
		2130969026,
		2130969027,
		2130969028,
		2130969029,
		2130969030,
		2130969032,
		2130969033,
		2130969034,
		2130969035,
		2130969036,
		2130969145,
		2130969153,
		2130969154,
		2130969155,
		2130969156,
		2130969157,
		2130969158,
		2130969159,
		2130969160,
		2130969161,
		2130969162,
		2130969163,
		2130969164,
		2130969165,
		2130969166,
		2130969167,
		2130969168,
		2130969169,
		2130969170,
		2130969171,
		2130969172,
		2130969173,
		2130969174,
		2130969175,
		2130969176,
		2130969177,
		2130969178,
		2130969179,
		2130969180,
		2130969181,
		2130969182,
		2130969183,
		2130969184,
		2130969185,
		2130969186,
		2130969187,
		2130969188,
		2130969189,
		2130969190,
		2130969191,
		2130969192,
		2130969193,
		2130969194,
		2130969196,
		2130969197,
		2130969198,
		2130969199,
		2130969200,
		2130969201,
		2130969202,
		2130969203,
		2130969206
	};
	public static final int[] attrs40 = new int[] {
		2130968837,
		2130969396
	};
	public static final int[] attrs41 = new int[] {
		16842948,
		16842960,
		16842972,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843039,
		16843040,
		16843071,
		16843072,
		16843189,
		16843190,
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843701,
		16843702,
		16843770,
		16843840,
		2130968631,
		2130968664,
		2130968665,
		2130968666,
		2130968724,
		2130968835,
		2130968896,
		2130968918,
		2130969018,
		2130969019,
		2130969020,
		2130969021,
		2130969022,
		2130969023,
		2130969024,
		2130969025,
		2130969026,
		2130969027,
		2130969028,
		2130969029,
		2130969030,
		2130969032,
		2130969033,
		2130969034,
		2130969035,
		2130969036,
		2130969153,
		2130969154,
		2130969155,
		2130969156,
		2130969157,
		2130969158,
		2130969159,
		2130969160,
		2130969161,
		2130969162,
		2130969163,
		2130969164,
		2130969165,
		2130969166,
		2130969167,
		2130969168,
		2130969169,
		2130969170,
		2130969171,
		2130969172,
		2130969173,
		2130969174,
		2130969175,
		2130969176,
		2130969177,
		2130969178,
		2130969179,
		2130969180,
		2130969181,
		2130969182,
		2130969183,
		2130969184,
		2130969185,
		2130969186,
		2130969187,
		2130969188,
		2130969189,
		2130969190,
		2130969191,
		2130969192,
		2130969193,
		2130969194,
		2130969196,
		2130969197,
		2130969198,
		2130969199,
		2130969200,
		2130969201,
		2130969202,
		2130969203,
		2130969338,
		2130969339,
		2130969383,
		2130969391,
		2130969711,
		2130969713
	};
	public static final int[] attrs42 = new int[] {
		2130969137,
		2130969534
	};
	/**
	 * attrs43 opens with 16842931, the only entry of attrs2, followed by six larger ids.
	 */
	public static final int[] attrs43 = new int[] {
		16842931,
		2130969148,
		2130969149,
		2130969150,
		2130969195,
		2130969204,
		2130969205
	};
	public static final int[] attrs44 = new int[] {
		2130968638,
		2130968876,
		2130968877,
		2130968878,
		2130968879,
		2130968880,
		2130968881,
		2130968883,
		2130968884
	};
	public static final int[] attrs45 = new int[] {
		2130968636,
		2130968637,
		2130968663,
		2130968789,
		2130968923,
		2130969053,
		2130969509,
		2130969649
	};
	public static final int[] attrs46 = new int[] {
		2130968940
	};
	public static final int[] attrs47 = new int[] {
		2130968780,
		2130968940,
		2130968979,
		2130969065,
		2130969473,
		2130969478
	};
	public static final int[] attrs48 = new int[] {
		2130968667,
		2130968668
	};
	public static final int[] attrs49 = new int[] {
		16842766,
		2130968655,
		2130968656,
		2130968678,
		2130968940,
		2130968956,
		2130968993,
		2130968994,
		2130969065,
		2130969076,
		2130969286,
		2130969416,
		2130969435,
		2130969456,
		2130969464,
		2130969473,
		2130969720
	};
	public static final int[] attrs50 = new int[] {
		2130968667
	};
	public static final int[] attrs51 = new int[] {
		2130969126,
		2130969214
	};
	public static final int[] attrs52 = new int[] {
		2130969039,
		2130969040,
		2130969041,
		2130969042,
		2130969043,
		2130969044,
		2130969045
	};
	public static final int[] attrs53 = new int[] {
		16844082,
		16844083,
		16844095,
		16844143,
		16844144,
		2130969037,
		2130969046,
		2130969047,
		2130969048,
		2130969718
	};
	public static final int[] attrs54 = new int[] {
		16843017,
		16843264,
		2130969050
	};
	public static final int[] attrs55 = new int[] {
		16842755,
		16842960,
		16842961
	};
	public static final int[] attrs56 = new int[] {
		16842755,
		16842961
	};
	public static final int[] attrs57 = new int[] {
		16843165,
		16843166,
		16843169,
		16843170,
		16843171,
		16843172,
		16843265,
		16843275,
		16844048,
		16844049,
		16844050,
		16844051
	};
	public static final int[] attrs58 = new int[] {
		16843173,
		16844052
	};
	public static final int[] attrs59 = new int[] {
		2130968629,
		2130968697,
		2130968853,
		2130968873,
		2130969366,
		2130969436,
		2130969437,
		2130969438,
		2130969729
	};
	public static final int[] attrs60 = new int[] {
		2130969236,
		2130969237,
		2130969238,
		2130969368,
		2130969370,
		2130969371,
		2130969374
	};
	public static final int[] attrs61 = new int[] {
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130968875,
		2130969052,
		2130969338,
		2130969340,
		2130969711,
		2130969713
	};
	/**
	 * attrs62 and attrs64 agree on their first 16 entries. attrs62 then ends with 2130969731 to
	 * 2130969734, and attrs64 with 2130969730 to 2130969733. So position 16 holds 2130969731 in
	 * attrs62 but 2130969730 in attrs64.
	 */
	public static final int[] attrs62 = new int[] {
		16843551,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130968875,
		2130969052,
		2130969338,
		2130969340,
		2130969711,
		2130969713,
		2130969731,
		2130969732,
		2130969733,
		2130969734
	};
	public static final int[] attrs63 = new int[] {
		2130968875,
		2130968918,
		2130969052,
		2130969135,
		2130969340,
		2130969383,
		2130969385,
		2130969386,
		2130969387,
		2130969388,
		2130969487,
		2130969711
	};
	public static final int[] attrs64 = new int[] {
		16843551,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130968875,
		2130969052,
		2130969338,
		2130969340,
		2130969711,
		2130969713,
		2130969730,
		2130969731,
		2130969732,
		2130969733
	};
	public static final int[] attrs65 = new int[] {
		2130969052,
		2130969340,
		2130969341,
		2130969342,
		2130969357,
		2130969359,
		2130969360,
		2130969715,
		2130969716,
		2130969717
	};
	/**
	 * attrs66 goes from 2130969183 straight to 2130969185, while attrs38 and attrs39 keep
	 * 2130969184 between them. In attrs66 the run begins at 2130969153 at position 14, and each id
	 * after 2130969183 sits one slot earlier than a gap-free count from there would give.
	 */
	public static final int[] attrs66 = new int[] {
		16842948,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843701,
		16843702,
		2130968664,
		2130968665,
		2130968666,
		2130968724,
		2130968835,
		2130969153,
		2130969154,
		2130969155,
		2130969156,
		2130969157,
		2130969158,
		2130969159,
		2130969160,
		2130969161,
		2130969162,
		2130969163,
		2130969164,
		2130969165,
		2130969166,
		2130969167,
		2130969168,
		2130969169,
		2130969170,
		2130969171,
		2130969172,
		2130969173,
		2130969174,
		2130969175,
		2130969176,
		2130969177,
		2130969178,
		2130969179,
		2130969180,
		2130969181,
		2130969182,
		2130969183,
		2130969185,
		2130969186,
		2130969187,
		2130969188,
		2130969189,
		2130969190,
		2130969191,
		2130969192,
		2130969193,
		2130969194,
		2130969196,
		2130969197,
		2130969198,
		2130969199,
		2130969200,
		2130969201,
		2130969202,
		2130969203,
		2130969285,
		2130969289,
		2130969295,
		2130969299
	};
	public static final int[] attrs67 = new int[] {
		16842927,
		16842948,
		16843046,
		16843047,
		16843048,
		2130968907,
		2130968912,
		2130969290,
		2130969472
	};
	public static final int[] attrs68 = new int[] {
		16842931,
		16842996,
		16842997,
		16843137
	};
	public static final int[] attrs69 = new int[] {
		2130969090,
		2130969094
	};
	public static final int[] attrs70 = new int[] {
		16843436,
		16843437
	};
	public static final int[] attrs71 = new int[] {
		2130968648,
		2130968649,
		2130968650,
		2130968651
	};
	public static final int[] attrs72 = new int[] {
		2130969239,
		2130969240,
		2130969241,
		2130969242,
		2130969243,
		2130969244
	};
	public static final int[] attrs73 = new int[] {
		16843296,
		16843916,
		2130969479,
		2130969480,
		2130969481,
		2130969482
	};
	public static final int[] attrs74 = new int[] {
		16842964,
		16843191,
		16843192,
		16843193,
		16843194,
		16843237,
		2130968655,
		2130968656,
		2130968861,
		2130968940,
		2130969077,
		2130969079,
		2130969080,
		2130969081,
		2130969084,
		2130969085,
		2130969435,
		2130969456,
		2130969464,
		2130969537,
		2130969538,
		2130969685
	};
	public static final int[] attrs75 = new int[] {
		2130968730,
		2130969454,
		2130969486
	};
	public static final int[] attrs76 = new int[] {
		16843277,
		2130968885,
		2130968886,
		2130968887,
		2130968888,
		2130969354,
		2130969424,
		2130969746,
		2130969747,
		2130969748
	};
	public static final int[] attrs77 = new int[] {
		16843191,
		16843192,
		16843193,
		16843194,
		2130969107,
		2130969119,
		2130969120,
		2130969127,
		2130969128,
		2130969132
	};
	public static final int[] attrs78 = new int[] {
		16843237,
		2130968718,
		2130968732,
		2130968734,
		2130968735,
		2130968736,
		2130968737,
		2130969435,
		2130969456,
		2130969464,
		2130969528,
		2130969537,
		2130969538
	};
	public static final int[] attrs79 = new int[] {
		16843015,
		2130968703,
		2130968705,
		2130968707,
		2130968708,
		2130968713,
		2130968723,
		2130968739,
		2130968959,
		2130968965,
		2130969721
	};
	public static final int[] attrs80 = new int[] {
		2130969529,
		2130969530
	};
	public static final int[] attrs81 = new int[] {
		2130968908,
		2130968910,
		2130968911,
		2130968913,
		2130969143
	};
	public static final int[] attrs82 = new int[] {
		2130968713,
		2130969721
	};
	public static final int[] attrs83 = new int[] {
		2130969456,
		2130969464
	};
	public static final int[] attrs84 = new int[] {
		2130969652,
		2130969653,
		2130969654,
		2130969703,
		2130969704,
		2130969705
	};
	public static final int[] attrs85 = new int[] {
		16843958,
		16844159,
		2130969213
	};
	public static final int[] attrs86 = new int[] {
		16842804,
		16844159,
		2130969213
	};
	public static final int[] attrs87 = new int[] {
		2130968768,
		2130969136
	};
	public static final int[] attrs88 = new int[] {
		2130969232,
		2130969234,
		2130969347,
		2130969546,
		2130969671
	};
	public static final int[] attrs89 = new int[] {
		16842766,
		16842960,
		16843156,
		16843230,
		16843231,
		16843232
	};
	public static final int[] attrs90 = new int[] {
		16842754,
		16842766,
		16842960,
		16843014,
		16843156,
		16843230,
		16843231,
		16843233,
		16843234,
		16843235,
		16843236,
		16843237,
		16843375,
		2130968589,
		2130968609,
		2130968611,
		2130968628,
		2130968838,
		2130969084,
		2130969085,
		2130969356,
		2130969470,
		2130969693
	};
	public static final int[] attrs91 = new int[] {
		16842926,
		16843052,
		16843053,
		16843054,
		16843055,
		16843056,
		16843057,
		2130969415,
		2130969539
	};
	public static final int[] attrs92 = new int[] {
		2130969300,
		2130969301,
		2130969302,
		2130969303,
		2130969304,
		2130969305
	};
	public static final int[] attrs93 = new int[] {
		2130968631,
		2130968918,
		2130969337,
		2130969339,
		2130969383,
		2130969711
	};
	public static final int[] attrs94 = new int[] {
		2130969358,
		2130969361
	};
	public static final int[] attrs95 = new int[] {
		2130968634,
		2130968874,
		2130969145,
		2130969306,
		2130969338,
		2130969474
	};
	public static final int[] attrs96 = new int[] {
		2130968889,
		2130969146
	};
	public static final int[] attrs97 = new int[] {
		2130969594,
		2130969595,
		2130969596
	};
	public static final int[] attrs98 = new int[] {
		16843093,
		16843097,
		16843173,
		2130969235,
		2130969456
	};
	public static final int[] attrs99 = new int[] {
		2130968655,
		2130968940,
		2130969105,
		2130969106,
		2130969111,
		2130969112,
		2130969116,
		2130969117,
		2130969118,
		2130969130,
		2130969131,
		2130969132,
		2130969141,
		2130969291
	};
	public static final int[] attrs100 = new int[] {
		2130969058,
		2130969114,
		2130969293,
		2130969368,
		2130969374
	};
	public static final int[] attrs101 = new int[] {
		16842931,
		16842964,
		16842973,
		16843039,
		2130968681,
		2130968910,
		2130968911,
		2130968929,
		2130968940,
		2130969058,
		2130969106,
		2130969108,
		2130969110,
		2130969111,
		2130969112,
		2130969113,
		2130969118,
		2130969119,
		2130969120,
		2130969121,
		2130969122,
		2130969123,
		2130969124,
		2130969125,
		2130969129,
		2130969132,
		2130969133,
		2130969291,
		2130969456,
		2130969464,
		2130969540,
		2130969541,
		2130969542,
		2130969543,
		2130969694
	};
	public static final int[] attrs102 = new int[] {
		2130968765,
		2130969593
	};
	public static final int[] attrs103 = new int[] {
		2130968915,
		2130968916,
		2130968917,
		2130969212,
		2130969281,
		2130969288,
		2130969343,
		2130969352,
		2130969362,
		2130969695,
		2130969696,
		2130969697
	};
	public static final int[] attrs104 = new int[] {
		16843126,
		16843465,
		2130969365
	};
	public static final int[] attrs105 = new int[] {
		2130969525
	};
	public static final int[] attrs106 = new int[] {
		16842972,
		16843551,
		2130969184,
		2130969338,
		2130969727
	};
	public static final int[] attrs107 = new int[] {
		2130969267
	};
	public static final int[] attrs108 = new int[] {
		2130969297,
		2130969723
	};
	public static final int[] attrs109 = new int[] {
		2130969367,
		2130969373
	};
	public static final int[] attrs110 = new int[] {
		16842948,
		16842987,
		16842993,
		2130968995,
		2130968996,
		2130968997,
		2130968998,
		2130968999,
		2130969147,
		2130969434,
		2130969492,
		2130969518
	};
	public static final int[] attrs111 = new int[] {
		2130969099
	};
	public static final int[] attrs112 = new int[] {
		2130968674
	};
	public static final int[] attrs113 = new int[] {
		16842970,
		16843039,
		16843296,
		16843364,
		2130968770,
		2130968831,
		2130968890,
		2130969055,
		2130969086,
		2130969144,
		2130969420,
		2130969421,
		2130969443,
		2130969444,
		2130969544,
		2130969553,
		2130969728
	};
	public static final int[] attrs114 = new int[] {
		2130968856,
		2130968857,
		2130968858,
		2130968859,
		2130968860,
		2130968862,
		2130968863,
		2130968864,
		2130968865,
		2130968866
	};
	public static final int[] attrs115 = new int[] {
		2130968845,
		2130968846,
		2130968847,
		2130968848,
		2130968849,
		2130968850,
		2130968851,
		2130969456,
		2130969464,
		2130969537,
		2130969538
	};
	public static final int[] attrs116 = new int[] {
		16842766,
		16842788,
		16843078,
		16843486,
		16843487,
		2130969056,
		2130969057,
		2130969139,
		2130969140,
		2130969650,
		2130969651,
		2130969655,
		2130969656,
		2130969657,
		2130969661,
		2130969662,
		2130969663,
		2130969667,
		2130969699,
		2130969700,
		2130969701,
		2130969706
	};
	public static final int[] attrs117 = new int[] {
		2130969489,
		2130969490,
		2130969491
	};
	public static final int[] attrs118 = new int[] {
		16843039,
		2130968610,
		2130968632,
		2130968652,
		2130968655,
		2130968656,
		2130968940,
		2130969282,
		2130969456,
		2130969464
	};
	public static final int[] attrs119 = new int[] {
		16842930,
		16843126,
		16843131,
		16843362,
		2130969399
	};
	public static final int[] attrs120 = new int[] {
		16842960,
		2130968836
	};
	/**
	 * attrs121 holds the same six ids, in the same order, as attrs8, but it is a separate array
	 * object. Positions read from one apply equally to the other only while both stay identical.
	 */
	public static final int[] attrs121 = new int[] {
		16843036,
		16843156,
		16843157,
		16843158,
		16843532,
		16843533
	};
	public static final int[] attrs122 = new int[] {
		16843161
	};
	public static final int[] attrs123 = new int[] {
		2130968891
	};
	public static final int[] attrs124 = new int[] {
		16843044,
		16843045,
		16843074,
		2130969476,
		2130969516,
		2130969557,
		2130969558,
		2130969562,
		2130969658,
		2130969659,
		2130969660,
		2130969698,
		2130969708,
		2130969709
	};
	public static final int[] attrs125 = new int[] {
		2130969721
	};
	public static final int[] attrs126 = new int[] {
		16842754,
		16842994,
		16843087
	};
	/**
	 * attrs127 has 26 entries. Its ids skip 2130969587 and 2130969589, but positions stay
	 * contiguous, so 2130969588 is entry 22 and 2130969592 is entry 25.
	 */
	public static final int[] attrs127 = new int[] {
		2130969565,
		2130969566,
		2130969567,
		2130969568,
		2130969569,
		2130969570,
		2130969571,
		2130969572,
		2130969573,
		2130969574,
		2130969575,
		2130969576,
		2130969577,
		2130969578,
		2130969579,
		2130969580,
		2130969581,
		2130969582,
		2130969583,
		2130969584,
		2130969585,
		2130969586,
		2130969588,
		2130969590,
		2130969591,
		2130969592
	};
	/**
	 * attrs128 opens with twelve ids below 2130969038. Its final four ids, 2130969038, 2130969047,
	 * 2130969597 and 2130969646, also appear in attrs18 with other ids between them.
	 */
	public static final int[] attrs128 = new int[] {
		16842901,
		16842902,
		16842903,
		16842904,
		16842906,
		16842907,
		16843105,
		16843106,
		16843107,
		16843108,
		16843692,
		16844165,
		2130969038,
		2130969047,
		2130969597,
		2130969646
	};
	public static final int[] attrs129 = new int[] {
		2130969641
	};
	/**
	 * Worked trace for attrs130Index32: positions 0 to 6 are ids below 2130968686, 7 to 17 are
	 * 2130968686 to 2130968696, 18 to 23 are 2130968867 to 2130968872, 24 to 29 are 2130968948 to
	 * 2130968953, and 30 onward start at 2130968960. Position 32 therefore holds 2130968962.
	 */
	public static final int[] attrs130 = new int[] {
		16842766,
		16842906,
		16843039,
		16843071,
		16843088,
		16843095,
		16843098,
		2130968686,
		2130968687,
		2130968688,
		2130968689,
		2130968690,
		2130968691,
		2130968692,
		2130968693,
		2130968694,
		2130968695,
		2130968696,
		2130968867,
		2130968868,
		2130968869,
		2130968870,
		2130968871,
		2130968872,
		2130968948,
		2130968949,
		2130968950,
		2130968951,
		2130968952,
		2130968953,
		2130968960,
		2130968961,
		2130968962,
		2130968963,
		2130968964,
		2130968966,
		2130968967,
		2130968970,
		2130969060,
		2130969061,
		2130969062,
		2130969063,
		2130969068,
		2130969069,
		2130969070,
		2130969071,
		2130969378,
		2130969379,
		2130969380,
		2130969381,
		2130969382,
		2130969393,
		2130969394,
		2130969395,
		2130969412,
		2130969413,
		2130969414,
		2130969456,
		2130969464,
		2130969520,
		2130969521,
		2130969522,
		2130969523,
		2130969524,
		2130969550,
		2130969551,
		2130969552
	};
	/**
	 * 16842804, at position 0 here, also opens attrs17, attrs18, attrs29, attrs86 and attrs133. So
	 * each of those arrays' Index0 constants, where one exists, selects this same id.
	 */
	public static final int[] attrs131 = new int[] {
		16842804,
		2130968954,
		2130968955
	};
	public static final int[] attrs132 = new int[] {
		16842927,
		16843072,
		2130968704,
		2130968778,
		2130968779,
		2130968839,
		2130968840,
		2130968841,
		2130968842,
		2130968843,
		2130968844,
		2130969231,
		2130969233,
		2130969283,
		2130969291,
		2130969345,
		2130969346,
		2130969399,
		2130969545,
		2130969547,
		2130969548,
		2130969670,
		2130969674,
		2130969675,
		2130969676,
		2130969677,
		2130969678,
		2130969679,
		2130969681,
		2130969682
	};
	public static final int[] attrs133 = new int[] {
		16842804,
		16842904,
		16842965,
		16842998,
		16843071,
		16843072,
		16843087,
		2130968655
	};
	/**
	 * attrs134 matches positions 1 to 11 of attrs61 (16843552 through 16843840), so position K
	 * here holds the id at K + 1 there.
	 */
	public static final int[] attrs134 = new int[] {
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840
	};
	public static final int[] attrs135 = new int[] {
		16842960,
		2130968645,
		2130968833,
		2130968834,
		2130968934,
		2130969146,
		2130969335,
		2130969383,
		2130969519,
		2130969710,
		2130969712
	};
	public static final int[] attrs136 = new int[] {
		2130968836,
		2130969429,
		2130969430,
		2130969431,
		2130969432
	};
	public static final int[] attrs137 = new int[] {
		16842752,
		16842970,
		2130969369,
		2130969372,
		2130969648
	};
	public static final int[] attrs138 = new int[] {
		16842964,
		2130968655,
		2130968656
	};
	public static final int[] attrs139 = new int[] {
		16842948
	};
	/**
	 * attrs140 is the last array built during class initialization. No array refers to another, so
	 * the order of array declarations has no effect on what callers read. The order of entries
	 * inside an array does, because every Index constant depends on it.
	 */
	public static final int[] attrs140 = new int[] {
		16842960,
		16842994,
		16842995
	};
}
