/*
 * Holds two kinds of lookup data used in pairs: int arrays named styleable_N, each listing
 * attribute ids, and int constants named styleable_N_index_K, each giving the position K of one
 * entry inside styleable_N. A caller reads an id by indexing the array with the constant of the
 * same number, for example styleable_19[styleable_19_index_11] yields the twelfth entry of
 * styleable_19. Nothing but the name ties a constant to its array, so the pairing is kept by the
 * caller. No methods are declared: all members are public static final fields, the index constants
 * being compile-time constants and the arrays being built once when the class initializes.
 */
package app.ui2;

/**
 * Attribute id sets for styled attribute lookups. Each int constant
 * styleable_N_index_K is the position K of an attribute inside the
 * array styleable_N.
 */
public final class AttributeIds {

	/**
	 * The index constants are interleaved across arrays rather than grouped, so the constants for
	 * one array are scattered through this block; search by the styleable_N_ prefix to find them
	 * all. In each declaration here the value equals the number after index_, so
	 * styleable_125_index_53 is 53. Because each is a static final int initialized with a literal,
	 * Java inlines the value into every class that uses it; changing a value here has no effect on
	 * already compiled callers until they are rebuilt.
	 */
	public static final int styleable_45_index_0=0;
	/**
	 * Many constants share a value (dozens equal 0 or 1), so comparing two constants from
	 * different arrays says nothing about which attribute they reach. styleable_71_index_9 is 9,
	 * which in the 21-entry styleable_71 reaches the tenth entry, 2130968977.
	 */
	public static final int styleable_71_index_9=9;
	public static final int styleable_78_index_1=1;
	public static final int styleable_125_index_1=1;
	/**
	 * styleable_125 has 67 entries, so valid positions run from 0 to 66; this constant reaches the
	 * fifty-fourth entry. Using it with a shorter array, such as the 2-entry styleable_45, still
	 * compiles but throws ArrayIndexOutOfBoundsException at run time, since the compiler does not
	 * link a constant to its array.
	 */
	public static final int styleable_125_index_53=53;
	/**
	 * styleable_25 has 13 entries, yet this position 3 is the only constant declared for it; the
	 * other twelve positions have no named index.
	 */
	public static final int styleable_25_index_3=3;
	public static final int styleable_29_index_0=0;
	public static final int styleable_45_index_1=1;
	public static final int styleable_71_index_10=10;
	public static final int styleable_125_index_2=2;
	public static final int styleable_125_index_54=54;
	public static final int styleable_29_index_1=1;
	public static final int styleable_71_index_11=11;
	/**
	 * styleable_79 has two entries and constants exist for both positions 0 and 1.
	 */
	public static final int styleable_79_index_0=0;
	public static final int styleable_120_index_0=0;
	public static final int styleable_125_index_3=3;
	public static final int styleable_125_index_55=55;
	public static final int styleable_26_index_0=0;
	public static final int styleable_71_index_12=12;
	public static final int styleable_79_index_1=1;
	public static final int styleable_125_index_4=4;
	public static final int styleable_125_index_56=56;
	/**
	 * styleable_19 has 12 entries and the constants styleable_19_index_0 through
	 * styleable_19_index_11 cover every position with no gap.
	 */
	public static final int styleable_19_index_0=0;
	public static final int styleable_26_index_1=1;
	public static final int styleable_30_index_0=0;
	public static final int styleable_47_index_0=0;
	public static final int styleable_71_index_13=13;
	public static final int styleable_121_index_0=0;
	public static final int styleable_125_index_5=5;
	public static final int styleable_125_index_59=59;
	public static final int styleable_19_index_1=1;
	public static final int styleable_26_index_3=3;
	public static final int styleable_30_index_1=1;
	public static final int styleable_71_index_14=14;
	/**
	 * styleable_80 and styleable_81 both have 3 entries with constants for positions 0 to 2; the
	 * two arrays differ only in their entry at position 0, so positions 1 and 2 reach the same ids
	 * in either.
	 */
	public static final int styleable_80_index_0=0;
	public static final int styleable_121_index_1=1;
	public static final int styleable_125_index_6=6;
	public static final int styleable_125_index_60=60;
	public static final int styleable_19_index_2=2;
	public static final int styleable_26_index_4=4;
	public static final int styleable_30_index_2=2;
	public static final int styleable_48_index_0=0;
	public static final int styleable_71_index_15=15;
	public static final int styleable_80_index_1=1;
	public static final int styleable_121_index_2=2;
	public static final int styleable_125_index_7=7;
	public static final int styleable_125_index_61=61;
	public static final int styleable_19_index_3=3;
	public static final int styleable_26_index_5=5;
	public static final int styleable_48_index_1=1;
	public static final int styleable_71_index_16=16;
	public static final int styleable_80_index_2=2;
	public static final int styleable_102_index_0=0;
	public static final int styleable_125_index_8=8;
	public static final int styleable_125_index_62=62;
	public static final int styleable_19_index_4=4;
	public static final int styleable_26_index_6=6;
	public static final int styleable_31_index_0=0;
	/**
	 * No constant is declared for positions 17 or 18 of styleable_71; the named positions are 0 to
	 * 16, then 19 and 20, the last two of its 21 entries.
	 */
	public static final int styleable_71_index_19=19;
	public static final int styleable_122_index_0=0;
	public static final int styleable_125_index_9=9;
	public static final int styleable_125_index_63=63;
	public static final int styleable_19_index_5=5;
	public static final int styleable_26_index_7=7;
	public static final int styleable_31_index_1=1;
	public static final int styleable_71_index_20=20;
	public static final int styleable_81_index_0=0;
	public static final int styleable_122_index_1=1;
	public static final int styleable_125_index_10=10;
	public static final int styleable_125_index_64=64;
	public static final int styleable_19_index_6=6;
	public static final int styleable_26_index_8=8;
	public static final int styleable_31_index_2=2;
	public static final int styleable_81_index_1=1;
	public static final int styleable_122_index_2=2;
	public static final int styleable_125_index_11=11;
	public static final int styleable_125_index_65=65;
	public static final int styleable_19_index_7=7;
	public static final int styleable_26_index_9=9;
	public static final int styleable_31_index_3=3;
	/**
	 * styleable_51 has 3 entries and each of positions 0 to 2 has a constant.
	 */
	public static final int styleable_51_index_0=0;
	public static final int styleable_72_index_0=0;
	public static final int styleable_81_index_2=2;
	public static final int styleable_122_index_3=3;
	public static final int styleable_125_index_12=12;
	public static final int styleable_125_index_66=66;
	public static final int styleable_19_index_8=8;
	public static final int styleable_26_index_10=10;
	public static final int styleable_31_index_4=4;
	public static final int styleable_51_index_1=1;
	public static final int styleable_72_index_1=1;
	public static final int styleable_122_index_4=4;
	public static final int styleable_125_index_13=13;
	public static final int styleable_19_index_9=9;
	public static final int styleable_26_index_11=11;
	public static final int styleable_31_index_5=5;
	public static final int styleable_51_index_2=2;
	public static final int styleable_72_index_2=2;
	public static final int styleable_82_index_0=0;
	/**
	 * styleable_107 holds a single entry, so position 0 is its only valid index.
	 */
	public static final int styleable_107_index_0=0;
	public static final int styleable_122_index_5=5;
	public static final int styleable_125_index_14=14;
	public static final int styleable_126_index_0=0;
	public static final int styleable_19_index_10=10;
	public static final int styleable_26_index_12=12;
	public static final int styleable_31_index_6=6;
	public static final int styleable_82_index_1=1;
	public static final int styleable_122_index_6=6;
	public static final int styleable_125_index_15=15;
	public static final int styleable_126_index_1=1;
	public static final int styleable_19_index_11=11;
	public static final int styleable_26_index_13=13;
	public static final int styleable_31_index_7=7;
	/**
	 * styleable_73 has 10 entries but constants start at position 1 and skip position 5; positions
	 * 0 and 5 have no named index.
	 */
	public static final int styleable_73_index_1=1;
	public static final int styleable_122_index_7=7;
	public static final int styleable_125_index_16=16;
	public static final int styleable_126_index_2=2;
	public static final int styleable_26_index_14=14;
	public static final int styleable_31_index_8=8;
	public static final int styleable_73_index_2=2;
	public static final int styleable_83_index_0=0;
	public static final int styleable_109_index_0=0;
	public static final int styleable_122_index_8=8;
	public static final int styleable_125_index_17=17;
	/**
	 * styleable_20 has 9 entries and its constants cover positions 1 to 8 only, leaving its first
	 * entry at position 0 without a name.
	 */
	public static final int styleable_20_index_1=1;
	public static final int styleable_26_index_15=15;
	public static final int styleable_31_index_9=9;
	public static final int styleable_73_index_3=3;
	public static final int styleable_83_index_1=1;
	public static final int styleable_109_index_1=1;
	public static final int styleable_122_index_9=9;
	public static final int styleable_125_index_18=18;
	public static final int styleable_20_index_2=2;
	public static final int styleable_26_index_16=16;
	public static final int styleable_31_index_10=10;
	public static final int styleable_73_index_4=4;
	public static final int styleable_83_index_2=2;
	public static final int styleable_109_index_2=2;
	public static final int styleable_122_index_10=10;
	public static final int styleable_125_index_19=19;
	public static final int styleable_20_index_3=3;
	public static final int styleable_26_index_17=17;
	public static final int styleable_31_index_11=11;
	public static final int styleable_73_index_6=6;
	public static final int styleable_83_index_3=3;
	public static final int styleable_109_index_3=3;
	public static final int styleable_122_index_11=11;
	public static final int styleable_125_index_20=20;
	public static final int styleable_20_index_4=4;
	public static final int styleable_26_index_18=18;
	public static final int styleable_31_index_12=12;
	public static final int styleable_73_index_7=7;
	public static final int styleable_83_index_4=4;
	public static final int styleable_109_index_4=4;
	public static final int styleable_122_index_12=12;
	public static final int styleable_125_index_21=21;
	public static final int styleable_20_index_5=5;
	public static final int styleable_26_index_19=19;
	public static final int styleable_31_index_13=13;
	public static final int styleable_73_index_8=8;
	public static final int styleable_109_index_5=5;
	public static final int styleable_122_index_13=13;
	public static final int styleable_125_index_22=22;
	public static final int styleable_20_index_6=6;
	public static final int styleable_26_index_20=20;
	public static final int styleable_31_index_14=14;
	public static final int styleable_73_index_9=9;
	public static final int styleable_109_index_6=6;
	public static final int styleable_122_index_14=14;
	public static final int styleable_125_index_23=23;
	public static final int styleable_20_index_7=7;
	public static final int styleable_26_index_21=21;
	public static final int styleable_31_index_15=15;
	public static final int styleable_109_index_7=7;
	public static final int styleable_122_index_15=15;
	public static final int styleable_125_index_24=24;
	public static final int styleable_20_index_8=8;
	public static final int styleable_26_index_22=22;
	public static final int styleable_31_index_16=16;
	/**
	 * styleable_74 has 10 entries and constants cover all positions 0 to 9.
	 */
	public static final int styleable_74_index_0=0;
	public static final int styleable_109_index_8=8;
	public static final int styleable_122_index_16=16;
	public static final int styleable_125_index_25=25;
	public static final int styleable_26_index_23=23;
	public static final int styleable_31_index_17=17;
	public static final int styleable_74_index_1=1;
	public static final int styleable_109_index_9=9;
	public static final int styleable_122_index_17=17;
	public static final int styleable_125_index_26=26;
	public static final int styleable_26_index_24=24;
	public static final int styleable_31_index_18=18;
	public static final int styleable_74_index_2=2;
	public static final int styleable_122_index_18=18;
	public static final int styleable_125_index_27=27;
	/**
	 * styleable_22 has 2 entries and both positions have a constant.
	 */
	public static final int styleable_22_index_0=0;
	public static final int styleable_26_index_25=25;
	public static final int styleable_31_index_19=19;
	public static final int styleable_74_index_3=3;
	public static final int styleable_110_index_0=0;
	public static final int styleable_122_index_19=19;
	public static final int styleable_125_index_28=28;
	public static final int styleable_22_index_1=1;
	public static final int styleable_26_index_26=26;
	public static final int styleable_31_index_20=20;
	public static final int styleable_74_index_4=4;
	public static final int styleable_110_index_1=1;
	public static final int styleable_122_index_20=20;
	public static final int styleable_125_index_29=29;
	public static final int styleable_26_index_27=27;
	public static final int styleable_31_index_21=21;
	public static final int styleable_66_index_0=0;
	public static final int styleable_74_index_5=5;
	public static final int styleable_110_index_2=2;
	public static final int styleable_122_index_21=21;
	public static final int styleable_125_index_30=30;
	/**
	 * styleable_23 has 22 entries; constants cover positions 0 to 20, so its last entry at
	 * position 21 has no named index.
	 */
	public static final int styleable_23_index_0=0;
	public static final int styleable_26_index_28=28;
	public static final int styleable_31_index_22=22;
	public static final int styleable_66_index_1=1;
	public static final int styleable_74_index_6=6;
	public static final int styleable_110_index_3=3;
	public static final int styleable_122_index_22=22;
	public static final int styleable_125_index_31=31;
	public static final int styleable_23_index_1=1;
	public static final int styleable_26_index_29=29;
	public static final int styleable_74_index_7=7;
	public static final int styleable_93_index_0=0;
	public static final int styleable_110_index_4=4;
	public static final int styleable_122_index_23=23;
	public static final int styleable_125_index_32=32;
	public static final int styleable_23_index_2=2;
	public static final int styleable_26_index_30=30;
	public static final int styleable_32_index_0=0;
	public static final int styleable_74_index_8=8;
	public static final int styleable_93_index_1=1;
	public static final int styleable_110_index_5=5;
	public static final int styleable_122_index_24=24;
	public static final int styleable_125_index_33=33;
	public static final int styleable_23_index_3=3;
	public static final int styleable_26_index_31=31;
	public static final int styleable_32_index_1=1;
	public static final int styleable_68_index_0=0;
	public static final int styleable_74_index_9=9;
	public static final int styleable_93_index_2=2;
	public static final int styleable_110_index_6=6;
	public static final int styleable_122_index_25=25;
	public static final int styleable_125_index_34=34;
	public static final int styleable_23_index_4=4;
	public static final int styleable_26_index_32=32;
	public static final int styleable_68_index_1=1;
	public static final int styleable_93_index_3=3;
	/**
	 * styleable_110 has 11 entries; the constants cover positions 0 to 6, 9 and 10, skipping 7 and
	 * 8.
	 */
	public static final int styleable_110_index_9=9;
	public static final int styleable_125_index_35=35;
	public static final int styleable_23_index_5=5;
	public static final int styleable_26_index_33=33;
	public static final int styleable_68_index_2=2;
	public static final int styleable_75_index_0=0;
	public static final int styleable_93_index_4=4;
	public static final int styleable_110_index_10=10;
	public static final int styleable_123_index_0=0;
	public static final int styleable_125_index_36=36;
	public static final int styleable_23_index_6=6;
	public static final int styleable_26_index_34=34;
	public static final int styleable_68_index_3=3;
	public static final int styleable_75_index_1=1;
	public static final int styleable_123_index_1=1;
	public static final int styleable_125_index_37=37;
	/**
	 * styleable_11 has 8 entries and constants cover all positions 0 to 7.
	 */
	public static final int styleable_11_index_0=0;
	public static final int styleable_23_index_7=7;
	public static final int styleable_26_index_35=35;
	public static final int styleable_75_index_2=2;
	public static final int styleable_94_index_0=0;
	public static final int styleable_123_index_2=2;
	public static final int styleable_125_index_38=38;
	public static final int styleable_11_index_1=1;
	public static final int styleable_23_index_8=8;
	public static final int styleable_26_index_36=36;
	public static final int styleable_75_index_3=3;
	public static final int styleable_94_index_1=1;
	public static final int styleable_123_index_3=3;
	public static final int styleable_125_index_39=39;
	public static final int styleable_11_index_2=2;
	public static final int styleable_23_index_9=9;
	public static final int styleable_26_index_37=37;
	public static final int styleable_70_index_0=0;
	public static final int styleable_75_index_4=4;
	public static final int styleable_94_index_2=2;
	public static final int styleable_113_index_0=0;
	public static final int styleable_123_index_4=4;
	public static final int styleable_125_index_40=40;
	public static final int styleable_11_index_3=3;
	public static final int styleable_23_index_10=10;
	/**
	 * For styleable_26, which has 42 entries, the constants jump from 37 to 39 here and earlier
	 * skip position 2; the named positions are 0, 1, 3 to 37 and 39 to 41.
	 */
	public static final int styleable_26_index_39=39;
	public static final int styleable_70_index_1=1;
	public static final int styleable_75_index_5=5;
	public static final int styleable_94_index_3=3;
	public static final int styleable_113_index_1=1;
	public static final int styleable_123_index_5=5;
	public static final int styleable_125_index_41=41;
	public static final int styleable_11_index_4=4;
	public static final int styleable_23_index_11=11;
	public static final int styleable_26_index_40=40;
	public static final int styleable_70_index_2=2;
	public static final int styleable_75_index_6=6;
	public static final int styleable_94_index_4=4;
	public static final int styleable_113_index_2=2;
	public static final int styleable_123_index_6=6;
	public static final int styleable_125_index_42=42;
	public static final int styleable_11_index_5=5;
	public static final int styleable_23_index_12=12;
	public static final int styleable_26_index_41=41;
	public static final int styleable_75_index_7=7;
	public static final int styleable_94_index_5=5;
	public static final int styleable_113_index_3=3;
	public static final int styleable_123_index_7=7;
	public static final int styleable_125_index_43=43;
	public static final int styleable_11_index_6=6;
	public static final int styleable_23_index_13=13;
	public static final int styleable_71_index_0=0;
	/**
	 * styleable_75 has 13 entries; its constants cover 0 to 7 and then 11 and 12, leaving
	 * positions 8, 9 and 10 unnamed.
	 */
	public static final int styleable_75_index_11=11;
	public static final int styleable_94_index_6=6;
	public static final int styleable_113_index_4=4;
	public static final int styleable_123_index_8=8;
	public static final int styleable_125_index_44=44;
	public static final int styleable_11_index_7=7;
	public static final int styleable_23_index_14=14;
	public static final int styleable_27_index_0=0;
	public static final int styleable_71_index_1=1;
	public static final int styleable_75_index_12=12;
	public static final int styleable_94_index_7=7;
	public static final int styleable_113_index_5=5;
	public static final int styleable_123_index_9=9;
	public static final int styleable_125_index_45=45;
	public static final int styleable_23_index_15=15;
	public static final int styleable_27_index_1=1;
	public static final int styleable_71_index_2=2;
	public static final int styleable_94_index_8=8;
	public static final int styleable_113_index_6=6;
	public static final int styleable_123_index_10=10;
	public static final int styleable_125_index_46=46;
	public static final int styleable_23_index_16=16;
	public static final int styleable_27_index_2=2;
	/**
	 * styleable_44 has 6 entries; constants exist for positions 0 and 2 to 5, none for position 1.
	 */
	public static final int styleable_44_index_0=0;
	public static final int styleable_71_index_3=3;
	public static final int styleable_76_index_0=0;
	public static final int styleable_94_index_9=9;
	public static final int styleable_113_index_7=7;
	/**
	 * styleable_123 has 16 entries; its constants name positions 0 to 10, 12 and 14, leaving 11,
	 * 13 and 15 without a constant.
	 */
	public static final int styleable_123_index_12=12;
	public static final int styleable_125_index_47=47;
	public static final int styleable_13_index_0=0;
	public static final int styleable_23_index_17=17;
	public static final int styleable_27_index_3=3;
	public static final int styleable_44_index_2=2;
	public static final int styleable_71_index_4=4;
	public static final int styleable_76_index_1=1;
	public static final int styleable_94_index_10=10;
	public static final int styleable_123_index_14=14;
	public static final int styleable_125_index_48=48;
	public static final int styleable_13_index_1=1;
	public static final int styleable_23_index_18=18;
	public static final int styleable_27_index_4=4;
	public static final int styleable_44_index_3=3;
	public static final int styleable_71_index_5=5;
	public static final int styleable_76_index_2=2;
	public static final int styleable_94_index_11=11;
	public static final int styleable_125_index_49=49;
	public static final int styleable_13_index_2=2;
	public static final int styleable_23_index_19=19;
	public static final int styleable_27_index_5=5;
	public static final int styleable_44_index_4=4;
	public static final int styleable_71_index_6=6;
	public static final int styleable_94_index_12=12;
	/**
	 * styleable_124 has a single entry, reached by position 0.
	 */
	public static final int styleable_124_index_0=0;
	public static final int styleable_125_index_50=50;
	public static final int styleable_23_index_20=20;
	public static final int styleable_27_index_6=6;
	public static final int styleable_44_index_5=5;
	public static final int styleable_71_index_7=7;
	public static final int styleable_94_index_13=13;
	public static final int styleable_125_index_51=51;
	public static final int styleable_71_index_8=8;
	public static final int styleable_78_index_0=0;
	/**
	 * Together with the constants above, styleable_125 is named at positions 0 to 56 and 59 to 66;
	 * positions 57 and 58 have no constant. styleable_125_index_66 reaches the last of its 67
	 * entries.
	 */
	public static final int styleable_125_index_0=0;
	public static final int styleable_125_index_52=52;

	/**
	 * Each array reference is final but its elements are not, so a value stored into any slot by
	 * any code is seen by every reader of that array. The arrays are created during class
	 * initialization, which the first read of an array field triggers; reading an index constant
	 * alone does not, because that value is inlined. styleable_1 has 29 entries and no index
	 * constant in this class refers to it, so any access to it uses positions computed elsewhere.
	 */
	public static final int[] styleable_1=new int[]{
		2130968646,2130968653,2130968654,2130968870,2130968871,
		2130968872,2130968873,2130968874,2130968875,2130968916,
		2130968943,2130968944,2130968977,2130969087,2130969094,
		2130969100,2130969101,2130969105,2130969126,2130969147,
		2130969279,2130969403,2130969459,2130969467,2130969468,
		2130969592,2130969596,2130969737,2130969750
	};

	/**
	 * A one-entry array; its only valid index is 0.
	 */
	public static final int[] styleable_2=new int[]{
		16842931
	};

	public static final int[] styleable_3=new int[]{
		16843071
	};

	/**
	 * styleable_4 has length 0: any index throws ArrayIndexOutOfBoundsException and a loop over it
	 * runs zero times. No index constant targets it.
	 */
	public static final int[] styleable_4=new int[]{	};

	public static final int[] styleable_5=new int[]{
		2130968646,2130968653,2130968799,2130969087,2130969596,
		2130969750
	};

	public static final int[] styleable_6=new int[]{
		2130969001,2130969132
	};

	public static final int[] styleable_7=new int[]{
		16842994,2130968709,2130968710,2130969267,2130969268,
		2130969398,2130969540,2130969544
	};

	/**
	 * styleable_8 and styleable_116 hold the same six values in the same order but are separate
	 * array objects, so == between them is false while Arrays.equals is true, and a write into one
	 * leaves the other unchanged.
	 */
	public static final int[] styleable_8=new int[]{
		16843036,16843156,16843157,16843158,16843532,16843533
	};

	public static final int[] styleable_9=new int[]{
		16842960,16843161
	};

	public static final int[] styleable_10=new int[]{
		16843161,16843849,16843850,16843851
	};

	/**
	 * Of the 8 entries, the constants styleable_11_index_0 to styleable_11_index_7 name every
	 * position.
	 */
	public static final int[] styleable_11=new int[]{
		16842964,16843919,16844096,2130968977,2130969002,2130969253,
		2130969254,2130969582
	};

	public static final int[] styleable_12=new int[]{
		2130969576,2130969577,2130969579,2130969580
	};

	/**
	 * Three entries, each with a constant at positions 0, 1 and 2.
	 */
	public static final int[] styleable_13=new int[]{
		2130969249,2130969250,2130969251
	};

	public static final int[] styleable_14=new int[]{
		16843033,2130969566,2130969735,2130969736
	};

	public static final int[] styleable_15=new int[]{
		16843074,2130969731,2130969732,2130969733
	};

	public static final int[] styleable_16=new int[]{
		16842804,16843117,16843118,16843119,16843120,16843666,16843667
	};

	public static final int[] styleable_17=new int[]{
		16842804,2130968640,2130968641,2130968642,2130968643,
		2130968644,2130968956,2130968957,2130968958,2130968960,
		2130968962,2130968963,2130968964,2130968966,2130968981,
		2130969034,2130969065,2130969074,2130969173,2130969256,
		2130969640,2130969700
	};

	public static final int[] styleable_18=new int[]{
		16842839,16842926,2130968579,2130968580,2130968581,2130968582,
		2130968583,2130968584,2130968585,2130968586,2130968587,
		2130968588,2130968589,2130968590,2130968591,2130968593,
		2130968594,2130968595,2130968596,2130968597,2130968598,
		2130968599,2130968600,2130968601,2130968602,2130968603,
		2130968604,2130968605,2130968606,2130968607,2130968608,
		2130968609,2130968610,2130968611,2130968616,2130968618,
		2130968619,2130968620,2130968621,2130968639,2130968682,
		2130968702,2130968703,2130968704,2130968705,2130968706,
		2130968712,2130968713,2130968746,2130968756,2130968812,
		2130968813,2130968814,2130968816,2130968817,2130968818,
		2130968819,2130968843,2130968845,2130968856,2130968885,
		2130968940,2130968941,2130968942,2130968946,2130968951,
		2130968970,2130968971,2130968974,2130968975,2130968976,
		2130969100,2130969118,2130969262,2130969263,2130969264,
		2130969266,2130969269,2130969270,2130969271,2130969272,
		2130969273,2130969274,2130969275,2130969276,2130969277,
		2130969429,2130969430,2130969431,2130969458,2130969460,
		2130969476,2130969478,2130969479,2130969480,2130969509,
		2130969517,2130969518,2130969519,2130969554,2130969555,
		2130969604,2130969666,2130969668,2130969669,2130969670,
		2130969672,2130969673,2130969674,2130969675,2130969688,
		2130969689,2130969752,2130969753,2130969755,2130969756,
		2130969798,2130969812,2130969813,2130969814,2130969815,
		2130969816,2130969817,2130969818,2130969819,2130969820,
		2130969821
	};

	/**
	 * Worked lookup: styleable_19_index_11 is 11, so styleable_19[11] is the twelfth and final
	 * entry, 2130969797; styleable_19_index_5 is 5 and reaches 2130968662.
	 */
	public static final int[] styleable_19=new int[]{
		2130968647,2130968657,2130968658,2130968660,2130968661,
		2130968662,2130969102,2130969103,2130969347,2130969410,
		2130969796,2130969797
	};

	/**
	 * Position 0 holds 16843065 and has no constant; styleable_20_index_1 reaches 2130969092 and
	 * styleable_20_index_8 reaches the last entry, 2130969769.
	 */
	public static final int[] styleable_20=new int[]{
		16843065,2130969092,2130969127,2130969359,2130969533,2130969535,
		2130969764,2130969767,2130969769
	};

	public static final int[] styleable_21=new int[]{
		2130968655,2130968977,2130969019,2130969020,2130969021,
		2130969022,2130969023,2130969095,2130969402,2130969422,
		2130969424,2130969425
	};

	public static final int[] styleable_22=new int[]{
		16843072,2130969141
	};

	/**
	 * Last entry, 2130969530 at position 21, has no constant; styleable_23_index_20 reaches
	 * 2130969527, the entry just before it.
	 */
	public static final int[] styleable_23=new int[]{
		16843039,16843040,16843840,2130968655,2130968669,2130968670,
		2130968671,2130968672,2130968673,2130968675,2130968676,2130968677,
		2130969080,2130969304,2130969305,2130969306,2130969422,
		2130969424,2130969425,2130969428,2130969527,2130969530
	};

	public static final int[] styleable_24=new int[]{
		2130968622
	};

	public static final int[] styleable_25=new int[]{
		16843071,16843072,2130968723,2130968724,2130968725,
		2130968727,2130968728,2130968729,2130968876,2130968877,
		2130968879,2130968880,2130968882
	};

	/**
	 * styleable_26 has 42 entries: positions 0 to 6 hold the first seven values and the rest
	 * follow in the order shown, so styleable_26_index_7 reaches 2130968749.
	 */
	public static final int[] styleable_26=new int[]{
		16842804,16842901,16842904,16842923,16843039,16843087,
		16843237,2130968749,2130968750,2130968754,2130968755,
		2130968757,2130968758,2130968759,2130968761,2130968762,
		2130968763,2130968764,2130968765,2130968766,2130968767,
		2130968772,2130968773,2130968774,2130968776,2130968792,
		2130968793,2130968794,2130968795,2130968796,2130968797,
		2130968798,2130968991,2130969093,2130969106,2130969110,
		2130969492,2130969527,2130969530,2130969537,2130969690,2130969705
	};

	/**
	 * Seven entries, all named by styleable_27_index_0 to styleable_27_index_6.
	 */
	public static final int[] styleable_27=new int[]{
		2130968748,2130968768,2130968769,2130968770,2130969520,
		2130969545,2130969546
	};

	public static final int[] styleable_28=new int[]{
		2130969128,2130969130,2130969131
	};

	/**
	 * Two entries; styleable_29_index_0 and styleable_29_index_1 reach them in order.
	 */
	public static final int[] styleable_29=new int[]{
		2130968788,2130968791
	};

	public static final int[] styleable_30=new int[]{
		2130968789,2130969335,2130969521
	};

	/**
	 * styleable_31 has 23 entries and constants cover every position 0 to 22, so
	 * styleable_31_index_22 reaches its last value, 2130969751.
	 */
	public static final int[] styleable_31=new int[]{
		2130968803,2130968804,2130968805,2130968883,2130969004,
		2130969005,2130969006,2130969007,2130969008,2130969009,
		2130969010,2130969011,2130969018,2130969076,2130969350,
		2130969504,2130969506,2130969583,2130969737,2130969739,
		2130969740,2130969747,2130969751
	};

	public static final int[] styleable_32=new int[]{
		2130969187,2130969188
	};

	public static final int[] styleable_33=new int[]{
		16843173,16843551,16844359,2130968623,2130969169
	};

	public static final int[] styleable_34=new int[]{
		16843015,2130968707,2130968714,2130968715
	};

	/**
	 * styleable_35, styleable_36 and styleable_38 share many values but at different positions, so
	 * a position valid in one does not carry over: 16843039 sits at index 9 here but at index 14
	 * in styleable_36. None of the three has an index constant in this class.
	 */
	public static final int[] styleable_35=new int[]{
		16842948,16842960,16842972,16842996,16842997,16842999,
		16843000,16843001,16843002,16843039,16843040,16843071,
		16843072,16843551,16843552,16843553,16843554,16843555,
		16843556,16843557,16843558,16843559,16843560,16843701,
		16843702,16843770,16843840,2130968628,2130968629,2130968664,
		2130968665,2130968666,2130968742,2130968864,2130968865,
		2130968955,2130969045,2130969046,2130969047,2130969048,
		2130969049,2130969050,2130969051,2130969052,2130969053,
		2130969054,2130969055,2130969056,2130969057,2130969059,
		2130969060,2130969061,2130969062,2130969063,2130969083,
		2130969189,2130969190,2130969191,2130969192,2130969193,
		2130969194,2130969195,2130969196,2130969197,2130969198,
		2130969199,2130969200,2130969201,2130969202,2130969203,
		2130969204,2130969205,2130969206,2130969207,2130969208,
		2130969209,2130969210,2130969211,2130969212,2130969213,
		2130969214,2130969215,2130969216,2130969217,2130969218,
		2130969219,2130969220,2130969221,2130969222,2130969223,
		2130969224,2130969225,2130969226,2130969227,2130969228,
		2130969229,2130969230,2130969231,2130969232,2130969233,
		2130969234,2130969236,2130969237,2130969238,2130969239,
		2130969240,2130969241,2130969242,2130969243,2130969244,
		2130969247,2130969252,2130969392,2130969393,2130969437,
		2130969444,2130969450,2130969469,2130969470,2130969471,
		2130969772,2130969774,2130969776,2130969803
	};

	/**
	 * Position 14 of styleable_36 holds 16843039, the same value styleable_35 keeps at position 9,
	 * because styleable_36 inserts extra values before it.
	 */
	public static final int[] styleable_36=new int[]{
		16842948,16842965,16842966,16842967,16842968,16842969,
		16842972,16842996,16842997,16842998,16842999,16843000,
		16843001,16843002,16843039,16843040,16843071,16843072,
		16843699,16843700,16843701,16843702,16843840,16844091,
		16844092,2130968664,2130968665,2130968666,2130968742,
		2130968780,2130968781,2130968782,2130968783,2130968784,
		2130968861,2130968864,2130968865,2130969045,2130969046,
		2130969047,2130969048,2130969049,2130969050,2130969051,
		2130969052,2130969053,2130969054,2130969055,2130969056,
		2130969057,2130969059,2130969060,2130969061,2130969062,
		2130969063,2130969083,2130969181,2130969189,2130969190,
		2130969191,2130969192,2130969193,2130969194,2130969195,
		2130969196,2130969197,2130969198,2130969199,2130969200,
		2130969201,2130969202,2130969203,2130969204,2130969205,
		2130969206,2130969207,2130969208,2130969209,2130969210,
		2130969211,2130969212,2130969213,2130969214,2130969215,
		2130969216,2130969217,2130969218,2130969219,2130969220,
		2130969221,2130969222,2130969223,2130969224,2130969225,
		2130969226,2130969227,2130969228,2130969229,2130969230,
		2130969231,2130969232,2130969233,2130969234,2130969236,
		2130969237,2130969238,2130969239,2130969240,2130969241,
		2130969242,2130969243,2130969244,2130969247,2130969248,2130969252
	};

	public static final int[] styleable_37=new int[]{
		2130968867,2130969449
	};

	public static final int[] styleable_38=new int[]{
		16842948,16842960,16842972,16842996,16842997,16842999,
		16843000,16843001,16843002,16843039,16843040,16843071,
		16843072,16843189,16843190,16843551,16843552,16843553,
		16843554,16843555,16843556,16843557,16843558,16843559,
		16843560,16843701,16843702,16843770,16843840,2130968628,
		2130968629,2130968664,2130968665,2130968666,2130968742,
		2130968860,2130968864,2130968865,2130968938,2130968955,
		2130969045,2130969046,2130969047,2130969048,2130969049,
		2130969050,2130969051,2130969052,2130969053,2130969054,
		2130969055,2130969056,2130969057,2130969059,2130969060,
		2130969061,2130969062,2130969063,2130969083,2130969189,
		2130969190,2130969191,2130969192,2130969193,2130969194,
		2130969195,2130969196,2130969197,2130969198,2130969199,
		2130969200,2130969201,2130969202,2130969203,2130969204,
		2130969205,2130969206,2130969208,2130969209,2130969210,
		2130969211,2130969212,2130969213,2130969214,2130969215,
		2130969216,2130969217,2130969218,2130969219,2130969220,
		2130969221,2130969222,2130969223,2130969224,2130969225,
		2130969226,2130969227,2130969228,2130969229,2130969231,
		2130969232,2130969233,2130969234,2130969236,2130969237,
		2130969238,2130969239,2130969240,2130969241,2130969242,
		2130969243,2130969244,2130969247,2130969252,2130969392,
		2130969393,2130969437,2130969444,2130969450,2130969471,
		2130969774,2130969776
	};

	public static final int[] styleable_39=new int[]{
		2130969168,2130969581
	};

	public static final int[] styleable_40=new int[]{
		16842931,2130969184,2130969185,2130969186,2130969235,
		2130969245,2130969246
	};

	public static final int[] styleable_41=new int[]{
		2130968637,2130968907,2130968911,2130968912,2130968913,
		2130968914,2130968915,2130968917,2130968918,2130968919,
		2130969356
	};

	public static final int[] styleable_42=new int[]{
		2130968635,2130968636,2130968663,2130968811,2130968961,
		2130969079,2130969553,2130969719
	};

	public static final int[] styleable_43=new int[]{
		2130968977
	};

	/**
	 * Position 1 of styleable_44, holding 2130968977, has no constant; the other five positions
	 * do.
	 */
	public static final int[] styleable_44=new int[]{
		2130968802,2130968977,2130969012,2130969093,2130969537,2130969541
	};

	/**
	 * styleable_45 holds two entries; styleable_47 holds only the first of them, 2130968667, so
	 * index 0 reaches the same value in both while index 1 is valid only here.
	 */
	public static final int[] styleable_45=new int[]{
		2130968667,2130968668
	};

	public static final int[] styleable_46=new int[]{
		16842766,2130968655,2130968656,2130968681,2130968977,2130968991,
		2130969024,2130969025,2130969093,2130969104,2130969349,
		2130969465,2130969492,2130969527,2130969530,2130969537,2130969792
	};

	public static final int[] styleable_47=new int[]{
		2130968667
	};

	/**
	 * Two entries, both reachable through styleable_48_index_0 and styleable_48_index_1.
	 */
	public static final int[] styleable_48=new int[]{
		2130969158,2130969257
	};

	public static final int[] styleable_49=new int[]{
		2130969066,2130969067,2130969068,2130969069,2130969070,
		2130969071,2130969072
	};

	public static final int[] styleable_50=new int[]{
		16844082,16844083,16844095,16844143,16844144,2130969064,
		2130969073,2130969074,2130969075,2130969781
	};

	public static final int[] styleable_51=new int[]{
		16843017,16843264,2130969077
	};

	public static final int[] styleable_52=new int[]{
		16842755,16842960,16842961
	};

	public static final int[] styleable_53=new int[]{
		16842755,16842961
	};

	public static final int[] styleable_54=new int[]{
		16843165,16843166,16843169,16843170,16843171,16843172,
		16843265,16843275,16844048,16844049,16844050,16844051
	};

	public static final int[] styleable_55=new int[]{
		16843173,16844052
	};

	public static final int[] styleable_56=new int[]{
		2130968625,2130968678,2130968699,2130968884,2130968904,
		2130969119,2130969120,2130969121,2130969122,2130969420,
		2130969494,2130969495,2130969497,2130969805
	};

	public static final int[] styleable_57=new int[]{
		2130969304,2130969305,2130969306,2130969422,2130969424,
		2130969425,2130969428
	};

	public static final int[] styleable_58=new int[]{
		16843551,16843552,16843553,16843554,16843555,16843556,
		16843557,16843558,16843559,16843560,16843770,16843840,
		2130968906,2130969078,2130969392,2130969394,2130969772,2130969774,2130969776
	};

	public static final int[] styleable_59=new int[]{
		16843551,16843554,16843555,16843556,16843557,16843558,
		16843559,16843560,16843770,16843840,2130968906,2130969078,
		2130969392,2130969394,2130969774,2130969776,2130969807,2130969808,2130969809,
		2130969810,2130969811
	};

	public static final int[] styleable_60=new int[]{
		2130968906,2130968955,2130969078,2130969166,2130969394,
		2130969437,2130969439,2130969440,2130969441,2130969442,
		2130969547,2130969774
	};

	public static final int[] styleable_61=new int[]{
		16843551,16843554,16843555,16843556,16843557,16843558,16843559,
		16843560,16843770,16843840,2130968906,2130969078,2130969392,
		2130969394,2130969774,2130969776,2130969806,2130969807,2130969808,2130969809,2130969810
	};

	public static final int[] styleable_62=new int[]{
		2130969078,2130969394,2130969395,2130969396,2130969412,
		2130969414,2130969415,2130969778,2130969779,2130969780,2130969800,
		2130969801,2130969802
	};

	public static final int[] styleable_63=new int[]{
		16842948,16842996,16842997,16842999,16843000,16843001,16843002,
		16843701,16843702,2130968664,2130968665,2130968666,2130968742,
		2130968864,2130968865,2130969083,2130969189,2130969190,
		2130969191,2130969192,2130969193,2130969194,2130969195,2130969196,2130969197,2130969198,
		2130969199,2130969200,2130969201,2130969202,2130969203,
		2130969204,2130969205,2130969206,2130969207,2130969208,2130969209,
		2130969210,2130969211,2130969212,2130969213,2130969214,
		2130969215,2130969216,2130969217,2130969218,2130969219,
		2130969220,2130969221,2130969222,2130969224,2130969225,
		2130969226,2130969227,2130969228,2130969229,2130969230,
		2130969231,2130969232,2130969233,2130969234,2130969236,2130969237,
		2130969238,2130969239,2130969240,2130969241,2130969242,
		2130969243,2130969244,2130969247,2130969252,
		2130969348,2130969352,2130969358,2130969362
	};

	public static final int[] styleable_64=new int[]{
		16842927,16842948,16843046,16843047,16843048,2130968944,2130968949,2130969353,
		2130969536
	};

	public static final int[] styleable_65=new int[]{
		16842931,16842996,16842997,16843137
	};

	/**
	 * Two entries, named by styleable_66_index_0 and styleable_66_index_1.
	 */
	public static final int[] styleable_66=new int[]{
		2130969125,2130969129
	};

	public static final int[] styleable_67=new int[]{
		16843436,16843437
	};

	/**
	 * Four entries, each position 0 to 3 having a constant.
	 */
	public static final int[] styleable_68=new int[]{
		2130968648,2130968649,2130968650,2130968651
	};

	public static final int[] styleable_69=new int[]{
		2130969307,2130969308,2130969309,2130969310,2130969311,
		2130969312
	};

	public static final int[] styleable_70=new int[]{
		16843296,2130969542,2130969543
	};

	/**
	 * Worked lookup: styleable_71_index_19 is 19, reaching 2130969584, and styleable_71_index_20
	 * reaches the final 2130969585; the two entries before them at 17 and 18 are unnamed.
	 */
	public static final int[] styleable_71=new int[]{
		16842964,16843191,16843192,16843193,16843194,16843237,
		2130968655,2130968656,2130968892,2130968977,2130969105,
		2130969107,2130969108,2130969109,2130969111,2130969112,
		2130969492,2130969527,2130969530,2130969584,2130969585
	};

	public static final int[] styleable_72=new int[]{
		2130968747,2130969520,2130969546
	};

	/**
	 * Position 0 holds 16843277 and position 5 holds 2130969408; neither has a constant.
	 */
	public static final int[] styleable_73=new int[]{
		16843277,2130968928,2130968929,2130968930,2130968931,2130969408,
		2130969477,2130969822,2130969823,2130969824
	};

	public static final int[] styleable_74=new int[]{
		16843191,16843192,16843193,16843194,2130969139,2130969151,
		2130969152,2130969159,2130969160,2130969164
	};

	/**
	 * Positions 8 to 10 hold 2130969492, 2130969527 and 2130969530 and have no constants;
	 * styleable_75_index_11 reaches 2130969584.
	 */
	public static final int[] styleable_75=new int[]{
		16843237,2130968726,2130968749,2130968751,2130968752,2130968753,
		2130968754,2130969492,2130969527,2130969530,2130969578,
		2130969584,2130969585
	};

	/**
	 * styleable_78 keeps only the first and third values of this array, so the same position can
	 * reach different ids: styleable_76_index_1 reaches 2130968741 while styleable_78_index_1
	 * reaches 2130969793. styleable_120 holds just that value 2130969793 at position 0.
	 */
	public static final int[] styleable_76=new int[]{
		2130968714,2130968741,2130969793
	};

	public static final int[] styleable_77=new int[]{
		2130968945,2130968947,2130968948,2130968950,2130969174
	};

	public static final int[] styleable_78=new int[]{
		2130968714,2130969793
	};

	public static final int[] styleable_79=new int[]{
		2130969527,2130969530
	};

	public static final int[] styleable_80=new int[]{
		16843958,16844159,2130969256
	};

	public static final int[] styleable_81=new int[]{
		16842804,16844159,2130969256
	};

	public static final int[] styleable_82=new int[]{
		2130968790,2130969167
	};

	/**
	 * Five entries, each named by styleable_83_index_0 to styleable_83_index_4.
	 */
	public static final int[] styleable_83=new int[]{
		2130969280,2130969282,2130969402,2130969593,2130969738
	};

	public static final int[] styleable_84=new int[]{
		16842766,16842960,16843156,16843230,16843231,16843232
	};

	public static final int[] styleable_85=new int[]{
		16842754,16842766,16842960,16843014,16843156,16843230,
		16843231,16843233,16843234,16843235,16843236,16843237,16843375,
		2130968592,2130968612,2130968614,2130968624,2130968868,2130969111,
		2130969112,2130969411,2130969534,2130969758
	};

	public static final int[] styleable_86=new int[]{
		16842926,16843052,16843053,16843054,16843055,16843056,16843057,
		2130969464,2130969586
	};

	public static final int[] styleable_87=new int[]{
		2130969363,2130969364,2130969365,2130969366,2130969367,
		2130969368
	};

	public static final int[] styleable_88=new int[]{
		2130968628,2130968629,2130968955,2130969391,2130969393,
		2130969437,2130969469,2130969470,2130969471,2130969774
	};

	public static final int[] styleable_89=new int[]{
		2130969413,2130969416
	};

	public static final int[] styleable_90=new int[]{
		2130968632,2130968905,2130969181,2130969369,2130969392,
		2130969538
	};

	public static final int[] styleable_91=new int[]{
		2130968932,2130969182
	};

	public static final int[] styleable_92=new int[]{
		2130969636,2130969637,2130969638
	};

	/**
	 * Five entries, named at positions 0 to 4 by the styleable_93 constants.
	 */
	public static final int[] styleable_93=new int[]{
		16843093,16843097,16843173,2130969303,2130969527
	};

	/**
	 * Fourteen entries, all named: styleable_94_index_0 to styleable_94_index_13.
	 */
	public static final int[] styleable_94=new int[]{
		2130968655,2130968977,2130969137,2130969138,2130969143,
		2130969144,2130969148,2130969149,2130969150,2130969162,
		2130969163,2130969164,2130969172,2130969354
	};

	public static final int[] styleable_95=new int[]{
		2130969086,2130969146,2130969355,2130969422,2130969428
	};

	public static final int[] styleable_96=new int[]{
		16842931,16842964,16842973,16843039,2130968684,
		2130968947,2130968948,2130968968,2130968977,2130969086,2130969138,
		2130969140,2130969142,2130969143,2130969144,2130969145,
		2130969150,2130969151,2130969152,2130969153,2130969154,
		2130969155,2130969156,2130969157,2130969161,2130969164,
		2130969165,2130969354,2130969527,2130969530,2130969587,
		2130969588,2130969589,2130969590,2130969759
	};

	public static final int[] styleable_97=new int[]{
		2130968787,2130969634
	};

	public static final int[] styleable_98=new int[]{
		2130968638,2130968952,2130968953,2130968954,2130969255,
		2130969344,2130969351,2130969397,2130969406,2130969418,
		2130969493,2130969561,2130969562,2130969563,2130969564,
		2130969565,2130969760,2130969761,2130969762
	};

	public static final int[] styleable_99=new int[]{
		16843126,16843465,2130969419
	};

	public static final int[] styleable_100=new int[]{
		2130969575
	};

	public static final int[] styleable_101=new int[]{
		16842972,16843551,2130969223,2130969392,2130969803
	};

	/**
	 * A single entry; styleable_102_index_0 is its only constant.
	 */
	public static final int[] styleable_102=new int[]{
		2130969335
	};

	public static final int[] styleable_103=new int[]{
		2130969360,2130969795
	};

	public static final int[] styleable_104=new int[]{
		2130969421,2130969427
	};

	public static final int[] styleable_105=new int[]{
		16842948,16842987,16842993,2130969026,2130969027,
		2130969028,2130969029,2130969030,2130969183,2130969491,2130969552,
		2130969567
	};

	public static final int[] styleable_106=new int[]{
		2130969133
	};

	public static final int[] styleable_107=new int[]{
		2130968674
	};

	public static final int[] styleable_108=new int[]{
		16842970,16843039,16843296,16843364,2130968792,2130968859,2130968934,
		2130969081,2130969113,2130969180,2130969472,2130969473,
		2130969507,2130969508,2130969591,2130969600,2130969804
	};

	/**
	 * Ten entries and a constant for each position 0 to 9.
	 */
	public static final int[] styleable_109=new int[]{
		2130968887,2130968888,2130968889,2130968890,2130968891,
		2130968893,2130968894,2130968895,2130968896,2130968897
	};

	/**
	 * Positions 7 and 8 hold 2130969527 and 2130969530 and have no constants;
	 * styleable_110_index_9 reaches 2130969584.
	 */
	public static final int[] styleable_110=new int[]{
		2130968876,2130968877,2130968878,2130968879,2130968880,
		2130968881,2130968882,2130969527,2130969530,2130969584,2130969585
	};

	public static final int[] styleable_111=new int[]{
		16842766,16842788,16843078,16843486,16843487,2130969084,2130969085,
		2130969170,2130969171,2130969720,2130969721,2130969722,
		2130969723,2130969724,2130969728,2130969729,2130969730,2130969734,2130969764,
		2130969765,2130969766,2130969768
	};

	public static final int[] styleable_112=new int[]{
		2130969549,2130969550,2130969551
	};

	/**
	 * Eight entries, each with a constant from styleable_113_index_0 to styleable_113_index_7.
	 */
	public static final int[] styleable_113=new int[]{
		16843039,2130968613,2130968630,2130968652,2130968655,2130968656,
		2130968977,2130969345
	};

	public static final int[] styleable_114=new int[]{
		16842930,16843126,16843131,16843362,2130969459
	};

	public static final int[] styleable_115=new int[]{
		16842960,2130968866
	};

	/**
	 * Same contents as styleable_8; see the note there on identity versus contents.
	 */
	public static final int[] styleable_116=new int[]{
		16843036,16843156,16843157,16843158,16843532,16843533
	};

	public static final int[] styleable_117=new int[]{
		16843161
	};

	public static final int[] styleable_118=new int[]{
		2130968935
	};

	public static final int[] styleable_119=new int[]{
		16843044,16843045,16843074,2130969539,2130969560,
		2130969602,2130969603,2130969605,2130969725,2130969726,2130969727,
		2130969763,2130969770,2130969771
	};

	/**
	 * Single entry, reached by styleable_120_index_0.
	 */
	public static final int[] styleable_120=new int[]{
		2130969793
	};

	/**
	 * Three entries, named by styleable_121_index_0 to styleable_121_index_2.
	 */
	public static final int[] styleable_121=new int[]{
		16842754,16842994,16843087
	};

	/**
	 * styleable_122 has 26 entries and constants name every position 0 to 25; the last row holds
	 * six values, so styleable_122_index_25 reaches 2130969633.
	 */
	public static final int[] styleable_122=new int[]{
		2130969606,2130969607,2130969608,2130969609,2130969610,
		2130969611,2130969612,2130969613,2130969614,2130969615,
		2130969616,2130969617,2130969618,2130969619,2130969620,
		2130969621,2130969622,2130969623,2130969624,2130969625,
		2130969626,2130969627,2130969629,2130969631,2130969632,2130969633
	};

	/**
	 * Worked lookup: styleable_123_index_12 is 12, reaching 2130969065, and styleable_123_index_14
	 * reaches 2130969640; the entries at 11, 13 and 15 are unnamed.
	 */
	public static final int[] styleable_123=new int[]{
		16842901,16842902,16842903,16842904,16842906,16842907,
		16843105,16843106,16843107,16843108,16843692,16844165,2130969065,
		2130969074,2130969640,2130969700
	};

	public static final int[] styleable_124=new int[]{
		2130969695
	};

	/**
	 * styleable_125 has 67 entries: seven in the first row, four in the second, five in each of
	 * the next ten and six in the last. So position 53 holds 2130969448 and position 66 holds
	 * 2130969599; positions 57 and 58 hold 2130969527 and 2130969530 without constants.
	 */
	public static final int[] styleable_125=new int[]{
		16842766,16842906,16843039,16843071,16843088,16843095,16843098,
		2130968688,2130968689,2130968690,2130968691,
		2130968692,2130968693,2130968694,2130968695,2130968696,
		2130968697,2130968698,2130968898,2130968899,2130968900,
		2130968901,2130968902,2130968903,2130968983,2130968984,
		2130968985,2130968986,2130968987,2130968988,2130968993,
		2130968994,2130968995,2130968996,2130968997,2130968998,
		2130968999,2130969003,2130969088,2130969089,2130969090,
		2130969091,2130969096,2130969097,2130969098,2130969099,
		2130969432,2130969433,2130969434,2130969435,2130969436,
		2130969446,2130969447,2130969448,2130969461,2130969462,
		2130969463,2130969527,2130969530,2130969570,2130969571,
		2130969572,2130969573,2130969574,2130969597,2130969598,2130969599
	};

	/**
	 * Three entries, all named by styleable_126_index_0 to styleable_126_index_2.
	 */
	public static final int[] styleable_126=new int[]{
		16842804,2130968989,2130968990
	};

	public static final int[] styleable_127=new int[]{
		16842927,16843072,2130968708,2130968800,2130968801,
		2130968870,2130968871,2130968872,2130968873,2130968874,
		2130968875,2130969279,2130969281,2130969346,2130969354,2130969400,
		2130969401,2130969459,2130969592,2130969594,
		2130969595,2130969737,2130969741,2130969742,2130969743,
		2130969744,2130969745,2130969746,2130969748,2130969749
	};

	public static final int[] styleable_128=new int[]{
		16842804,16842904,16842965,16842998,16843071,16843072,16843087,2130968655
	};

	/**
	 * No index constant in this class refers to styleable_129 or to the arrays after it, so reads
	 * from them must use positions computed elsewhere.
	 */
	public static final int[] styleable_129=new int[]{
		16843552,16843553,16843554,16843555,16843556,16843557,
		16843558,16843559,16843560,16843770,16843840,2130969772
	};

	public static final int[] styleable_130=new int[]{
		16842960,2130968645,2130968862,2130968863,2130968972,2130969182,
		2130969389,2130969437,2130969568,2130969773,2130969775
	};

	public static final int[] styleable_131=new int[]{
		2130968866,2130969486,2130969487,2130969488,2130969489
	};

	public static final int[] styleable_132=new int[]{
		16842752,16842970,2130969423,2130969426,2130969717
	};

	public static final int[] styleable_133=new int[]{
		16842964,2130968655,2130968656
	};

	/**
	 * A one-entry array; index 0 is its only valid position.
	 */
	public static final int[] styleable_134=new int[]{
		16842948
	};

	/**
	 * styleable_135 has three entries; the arrays run from styleable_1 to styleable_135 with no
	 * number skipped.
	 */
	public static final int[] styleable_135=new int[]{
		16842960,16842994,16842995
	};

}
