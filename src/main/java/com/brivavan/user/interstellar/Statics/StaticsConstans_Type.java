/*
 * Defines the numeric type codes a space combat game uses to tell apart ship sprites, friendly
 * ships, enemies, bullets, planes, equipment, item kinds and a few screen and strategy options.
 * Each code is an interface constant, so any class that implements this interface can use the
 * names unqualified, alongside those inherited from StaticsConstansUserBiz. Most groups sit in
 * their own numeric band: ship sprites 1000–1490, friendly ships 1500–1990, enemies 2000–2499,
 * bullets 3000–3791, planes 3800–3860, defensive equipment 4000–4440, main guns 8010–8110, attack
 * equipment 9000–9390, hangars 9500–9560. The one non-scalar member, RAN飞机, is a shared adjacency
 * table that links 21 position indices into a tree.
 */
package com.brivavan.user.interstellar.Statics;

/**
 * The abstract modifier adds nothing on an interface, and every field below is implicitly public,
 * static and final. The scalar fields are compile-time constants, so their values are copied into
 * each class that reads them; a changed value only takes effect after those classes are
 * recompiled. If the parent interface declares a field with the same name, an unqualified use in
 * an implementer becomes an ambiguous reference and does not compile.
 */
public abstract interface StaticsConstans_Type extends StaticsConstansUserBiz {
	
	/**
	 * This is a short with value 1, and TYPE_选关界面装饰_飞机 below is a byte that is also 1. They are
	 * separate fields in separate groups, so compare a code only against other members of its own
	 * group.
	 */
	public short ALLDIAOLOG_卖掉装备 = 1;
	/**
	 * Bullet codes are grouped by hundreds: 30xx, 31xx, 32xx and 33xx hold the equipment bullets,
	 * 34xx the plane bullets, 35xx the building bullets and 37xx the main gun bullets. Within a
	 * block the codes step by 10. Each attack equipment code further down is exactly 6000 above
	 * the bullet code with the same suffix, for example 3000 here and 9000 for EQUIP_攻击_加特林机枪.
	 */
	public short TYPE_BULLET_加特林子弹 = 3000;
	public short TYPE_BULLET_CCC子弹 = 3010;
	public short TYPE_BULLET_密集阵防御子弹 = 3020;
	public short TYPE_BULLET_远程机枪子弹 = 3030;
	public short TYPE_BULLET_XXXXX子弹 = 3040;
	
	/**
	 * This block runs 3100 to 3150 in steps of 10. It mirrors EQUIP_攻击_轻型加农炮 through EQUIP_攻击_防空火炮
	 * at 9100 to 9150.
	 */
	public short TYPE_BULLET_轻型加农炮子弹=3100;
	public short TYPE_BULLET_中型加农炮子弹=3110;
	public short TYPE_BULLET_重型加农炮子弹=3120;
	public short TYPE_BULLET_电磁加速炮子弹=3130;
	public short TYPE_BULLET_超级电磁炮子弹=3140;
	public short TYPE_BULLET_防空火炮子弹=3150;
	
	/**
	 * This block runs 3200 to 3290 and holds ten step-of-10 codes plus the extra 3261 below. The
	 * ten matching attack equipment codes are 9200 to 9290.
	 */
	public short TYPE_BULLET_轻型鱼雷=3200;
	public short TYPE_BULLET_中型鱼雷=3210;
	public short TYPE_BULLET_重型鱼雷=3220;
	public short TYPE_BULLET_精准导弹=3230;
	public short TYPE_BULLET_导弹井阵=3240;
	public short TYPE_BULLET_导弹井群=3250;
	public short TYPE_BULLET_集束式炸弹=3260;
	/**
	 * 3261 is the only code in the 32xx block that is not a multiple of 10. It has no matching
	 * 9261 equipment code in this interface, so the +6000 pairing does not cover it.
	 */
	public short TYPE_BULLET_集束式炸弹小=3261;
	public short TYPE_BULLET_防空导弹=3270;
	public short TYPE_BULLET_动力摧毁弹=3280;
	public short TYPE_BULLET_远程干扰弹=3290;
	
	/**
	 * This block runs 3300 to 3390. Its codes match attack equipment 9300 to 9390 one for one by
	 * the +6000 offset.
	 */
	public short TYPE_BULLET_轻型激光炮子弹=3300;
	public short TYPE_BULLET_中型激光炮子弹=3310;
	public short TYPE_BULLET_重型激光炮子弹=3320;
	public short TYPE_BULLET_轻型离子炮子弹=3330;
	public short TYPE_BULLET_中型离子炮子弹=3340;
	public short TYPE_BULLET_重型离子炮子弹=3350;
	public short TYPE_BULLET_防空激光炮子弹=3360;
	public short TYPE_BULLET_防御毁灭者子弹=3370;
	/**
	 * 3390 is declared before 3380. Declaration order has no effect on the values, and the two
	 * codes stay distinct. The equipment list below declares them in numeric order instead.
	 */
	public short TYPE_BULLET_激光干扰炮子弹=3390;
	public short TYPE_BULLET_激光切割器子弹=3380;
	
	/**
	 * Plane codes 3800 to 3860 step by 10. They fall between the last main gun bullet, 3791, and
	 * the first shield equipment code, 4000, so this band does not collide with either.
	 */
	public short TYPE_PLANE_战斗机=3800;
	public short TYPE_PLANE_攻击机=3810;
	public short TYPE_PLANE_轰炸机=3820;
	public short TYPE_PLANE_激光战机=3830;
	public short TYPE_PLANE_XX战机=3840;
	public short TYPE_PLANE_战略轰炸机=3850;
	public short TYPE_PLANE_雷神战机 = 3860;
	
	/**
	 * Each plane bullet shares its tens digit with its plane, exactly 400 lower. For example,
	 * TYPE_PLANE_雷神战机 is 3860, its bullet is 3460, and the matching hangar EQUIP_机库_雷神战机 is 9560,
	 * which is 6100 above the bullet.
	 */
	public short TYPE_BULLET_战斗机子弹=3400;
	public short TYPE_BULLET_攻击机子弹=3410;
	public short TYPE_BULLET_轰炸机子弹=3420;
	public short TYPE_BULLET_激光战机子弹=3430;
	public short TYPE_BULLET_XX战机子弹=3440;
	public short TYPE_BULLET_战略轰炸机子弹=3450;
	public short TYPE_BULLET_雷神战机子弹 = 3460;

	/**
	 * 3490 lies in the same hundred as the plane bullets, but it comes after the last of them,
	 * 3460. It has no plane or hangar code with the matching tens digit.
	 */
	public short TYPE_SKILL_BULLET_浮游之舞子弹=3490;
	
	/**
	 * The building bullets occupy 3500 to 3530 in steps of 10. No equipment code in this interface
	 * is paired with them.
	 */
	public short TYPE_BULLET_建筑_小型堡垒_小核弹 = 3500;
	public short TYPE_BULLET_建筑_大型堡垒_大核弹 = 3510;
	public short TYPE_BULLET_建筑_小型轨道炮_小激光 = 3520;
	public short TYPE_BULLET_建筑_大型轨道炮_大激光 = 3530;
	
	/**
	 * The main gun bullets run 3700 to 3790 in steps of 10, plus 3791 below.
	 */
	public short TYPE_BULLET_主炮_激光 = 3700;
	public short TYPE_BULLET_主炮_电磁连射炮 = 3710;
	public short TYPE_BULLET_主炮_帝王爆射炮 = 3720;
	public short TYPE_BULLET_主炮_跟踪导弹连发 = 3730;
	public short TYPE_BULLET_主炮_核弹 = 3740;
	public short TYPE_BULLET_主炮_空间扰乱炮 = 3750;
	public short TYPE_BULLET_主炮_究极电磁炮 = 3760;
	public short TYPE_BULLET_主炮_干扰力场 = 3770;
	public short TYPE_BULLET_主炮_高能粒子炮 = 3780;
	public short TYPE_BULLET_主炮_电磁力场 = 3790;
	/**
	 * 3791 sits one above 3790 instead of on a step of 10. It is still below the plane band at
	 * 3800, so the bullet and plane ranges stay apart.
	 */
	public short TYPE_BULLET_主炮_连发火炮导弹 = 3791;
	
	
	
	/**
	 * Main gun equipment runs 8010 to 8110 in steps of 10. The first nine are each 4310 above the
	 * bullet of the same name, for example 8010 − 3700 = 4310 and 8090 − 3780 = 4310. 8100 has no
	 * bullet of the same name here, and 3790 has no equipment of the same name. The last pair
	 * differs by 8110 − 3791 = 4319, so no single offset converts the whole set.
	 */
	public short EQUIP_主炮_激光 = 8010;
	public short EQUIP_主炮_电磁连射炮 = 8020;
	public short EQUIP_主炮_帝王爆射炮 = 8030;
	public short EQUIP_主炮_跟踪导弹连发 = 8040;
	public short EQUIP_主炮_核弹 = 8050;
	public short EQUIP_主炮_空间扰乱炮 = 8060;
	public short EQUIP_主炮_究极电磁炮 = 8070;
	public short EQUIP_主炮_干扰力场 = 8080;
	public short EQUIP_主炮_高能粒子炮 = 8090;
	public short EQUIP_主炮_圣光结界 = 8100;
	public short EQUIP_主炮_连发火炮导弹 = 8110;
	
	
	
	
	/**
	 * This byte constant is 1. It is not part of any numeric band used by the short codes.
	 */
	public byte TYPE_选关界面装饰_飞机 = 1;

	/**
	 * Enemy n has the code 2000 + n, for n from 0 to 499. For example, TYPE_ENEMY_137 is 2137.
	 * That gives 500 codes, ending at 2499, between the friendly ships (up to 1990) and the
	 * bullets (from 3000).
	 */
	public short TYPE_ENEMY_0 = 2000;
	public short TYPE_ENEMY_1 = 2001;
	public short TYPE_ENEMY_2 = 2002;
	public short TYPE_ENEMY_3 = 2003;
	public short TYPE_ENEMY_4 = 2004;
	public short TYPE_ENEMY_5 = 2005;
	public short TYPE_ENEMY_6 = 2006;
	public short TYPE_ENEMY_7 = 2007;
	public short TYPE_ENEMY_8 = 2008;
	public short TYPE_ENEMY_9 = 2009;
	public short TYPE_ENEMY_10 = 2010;
	public short TYPE_ENEMY_11 = 2011;
	public short TYPE_ENEMY_12 = 2012;
	public short TYPE_ENEMY_13 = 2013;
	public short TYPE_ENEMY_14 = 2014;
	public short TYPE_ENEMY_15 = 2015;
	public short TYPE_ENEMY_16 = 2016;
	public short TYPE_ENEMY_17 = 2017;
	public short TYPE_ENEMY_18 = 2018;
	public short TYPE_ENEMY_19 = 2019;
	public short TYPE_ENEMY_20 = 2020;
	public short TYPE_ENEMY_21 = 2021;
	public short TYPE_ENEMY_22 = 2022;
	public short TYPE_ENEMY_23 = 2023;
	public short TYPE_ENEMY_24 = 2024;
	public short TYPE_ENEMY_25 = 2025;
	public short TYPE_ENEMY_26 = 2026;
	public short TYPE_ENEMY_27 = 2027;
	public short TYPE_ENEMY_28 = 2028;
	public short TYPE_ENEMY_29 = 2029;

	public short TYPE_ENEMY_30 = 2030;
	public short TYPE_ENEMY_31 = 2031;
	public short TYPE_ENEMY_32 = 2032;
	public short TYPE_ENEMY_33 = 2033;
	public short TYPE_ENEMY_34 = 2034;
	public short TYPE_ENEMY_35 = 2035;
	public short TYPE_ENEMY_36 = 2036;
	public short TYPE_ENEMY_37 = 2037;
	public short TYPE_ENEMY_38 = 2038;
	public short TYPE_ENEMY_39 = 2039;
	public short TYPE_ENEMY_40 = 2040;
	public short TYPE_ENEMY_41 = 2041;
	public short TYPE_ENEMY_42 = 2042;
	public short TYPE_ENEMY_43 = 2043;
	public short TYPE_ENEMY_44 = 2044;
	public short TYPE_ENEMY_45 = 2045;
	public short TYPE_ENEMY_46 = 2046;
	public short TYPE_ENEMY_47 = 2047;
	public short TYPE_ENEMY_48 = 2048;
	public short TYPE_ENEMY_49 = 2049;

	public short TYPE_ENEMY_50 = 2050;
	public short TYPE_ENEMY_51 = 2051;
	public short TYPE_ENEMY_52 = 2052;
	public short TYPE_ENEMY_53 = 2053;
	public short TYPE_ENEMY_54 = 2054;
	public short TYPE_ENEMY_55 = 2055;
	public short TYPE_ENEMY_56 = 2056;
	public short TYPE_ENEMY_57 = 2057;
	public short TYPE_ENEMY_58 = 2058;
	public short TYPE_ENEMY_59 = 2059;
	public short TYPE_ENEMY_60 = 2060;
	public short TYPE_ENEMY_61 = 2061;
	public short TYPE_ENEMY_62 = 2062;
	public short TYPE_ENEMY_63 = 2063;
	public short TYPE_ENEMY_64 = 2064;
	public short TYPE_ENEMY_65 = 2065;
	public short TYPE_ENEMY_66 = 2066;
	public short TYPE_ENEMY_67 = 2067;
	public short TYPE_ENEMY_68 = 2068;
	public short TYPE_ENEMY_69 = 2069;
	public short TYPE_ENEMY_70 = 2070;
	public short TYPE_ENEMY_71 = 2071;
	public short TYPE_ENEMY_72 = 2072;
	public short TYPE_ENEMY_73 = 2073;
	public short TYPE_ENEMY_74 = 2074;
	public short TYPE_ENEMY_75 = 2075;
	public short TYPE_ENEMY_76 = 2076;
	public short TYPE_ENEMY_77 = 2077;
	public short TYPE_ENEMY_78 = 2078;
	public short TYPE_ENEMY_79 = 2079;

	public short TYPE_ENEMY_80 = 2080;
	public short TYPE_ENEMY_81 = 2081;
	public short TYPE_ENEMY_82 = 2082;
	public short TYPE_ENEMY_83 = 2083;
	public short TYPE_ENEMY_84 = 2084;
	public short TYPE_ENEMY_85 = 2085;
	public short TYPE_ENEMY_86 = 2086;
	public short TYPE_ENEMY_87 = 2087;
	public short TYPE_ENEMY_88 = 2088;
	public short TYPE_ENEMY_89 = 2089;
	public short TYPE_ENEMY_90 = 2090;
	public short TYPE_ENEMY_91 = 2091;
	public short TYPE_ENEMY_92 = 2092;
	public short TYPE_ENEMY_93 = 2093;
	public short TYPE_ENEMY_94 = 2094;
	public short TYPE_ENEMY_95 = 2095;
	public short TYPE_ENEMY_96 = 2096;
	public short TYPE_ENEMY_97 = 2097;
	public short TYPE_ENEMY_98 = 2098;
	public short TYPE_ENEMY_99 = 2099;

	/**
	 * The naming stays regular: the suffix always equals the code minus 2000, with blank lines
	 * after every twenty entries from here on.
	 */
	public short TYPE_ENEMY_100 = 2100;
	public short TYPE_ENEMY_101 = 2101;
	public short TYPE_ENEMY_102 = 2102;
	public short TYPE_ENEMY_103 = 2103;
	public short TYPE_ENEMY_104 = 2104;
	public short TYPE_ENEMY_105 = 2105;
	public short TYPE_ENEMY_106 = 2106;
	public short TYPE_ENEMY_107 = 2107;
	public short TYPE_ENEMY_108 = 2108;
	public short TYPE_ENEMY_109 = 2109;
	public short TYPE_ENEMY_110 = 2110;
	public short TYPE_ENEMY_111 = 2111;
	public short TYPE_ENEMY_112 = 2112;
	public short TYPE_ENEMY_113 = 2113;
	public short TYPE_ENEMY_114 = 2114;
	public short TYPE_ENEMY_115 = 2115;
	public short TYPE_ENEMY_116 = 2116;
	public short TYPE_ENEMY_117 = 2117;
	public short TYPE_ENEMY_118 = 2118;
	public short TYPE_ENEMY_119 = 2119;

	public short TYPE_ENEMY_120 = 2120;
	public short TYPE_ENEMY_121 = 2121;
	public short TYPE_ENEMY_122 = 2122;
	public short TYPE_ENEMY_123 = 2123;
	public short TYPE_ENEMY_124 = 2124;
	public short TYPE_ENEMY_125 = 2125;
	public short TYPE_ENEMY_126 = 2126;
	public short TYPE_ENEMY_127 = 2127;
	public short TYPE_ENEMY_128 = 2128;
	public short TYPE_ENEMY_129 = 2129;
	public short TYPE_ENEMY_130 = 2130;
	public short TYPE_ENEMY_131 = 2131;
	public short TYPE_ENEMY_132 = 2132;
	public short TYPE_ENEMY_133 = 2133;
	public short TYPE_ENEMY_134 = 2134;
	public short TYPE_ENEMY_135 = 2135;
	public short TYPE_ENEMY_136 = 2136;
	public short TYPE_ENEMY_137 = 2137;
	public short TYPE_ENEMY_138 = 2138;
	public short TYPE_ENEMY_139 = 2139;

	public short TYPE_ENEMY_140 = 2140;
	public short TYPE_ENEMY_141 = 2141;
	public short TYPE_ENEMY_142 = 2142;
	public short TYPE_ENEMY_143 = 2143;
	public short TYPE_ENEMY_144 = 2144;
	public short TYPE_ENEMY_145 = 2145;
	public short TYPE_ENEMY_146 = 2146;
	public short TYPE_ENEMY_147 = 2147;
	public short TYPE_ENEMY_148 = 2148;
	public short TYPE_ENEMY_149 = 2149;
	public short TYPE_ENEMY_150 = 2150;
	public short TYPE_ENEMY_151 = 2151;
	public short TYPE_ENEMY_152 = 2152;
	public short TYPE_ENEMY_153 = 2153;
	public short TYPE_ENEMY_154 = 2154;
	public short TYPE_ENEMY_155 = 2155;
	public short TYPE_ENEMY_156 = 2156;
	public short TYPE_ENEMY_157 = 2157;
	public short TYPE_ENEMY_158 = 2158;
	public short TYPE_ENEMY_159 = 2159;

	public short TYPE_ENEMY_160 = 2160;
	public short TYPE_ENEMY_161 = 2161;
	public short TYPE_ENEMY_162 = 2162;
	public short TYPE_ENEMY_163 = 2163;
	public short TYPE_ENEMY_164 = 2164;
	public short TYPE_ENEMY_165 = 2165;
	public short TYPE_ENEMY_166 = 2166;
	public short TYPE_ENEMY_167 = 2167;
	public short TYPE_ENEMY_168 = 2168;
	public short TYPE_ENEMY_169 = 2169;
	public short TYPE_ENEMY_170 = 2170;
	public short TYPE_ENEMY_171 = 2171;
	public short TYPE_ENEMY_172 = 2172;
	public short TYPE_ENEMY_173 = 2173;
	public short TYPE_ENEMY_174 = 2174;
	public short TYPE_ENEMY_175 = 2175;
	public short TYPE_ENEMY_176 = 2176;
	public short TYPE_ENEMY_177 = 2177;
	public short TYPE_ENEMY_178 = 2178;
	public short TYPE_ENEMY_179 = 2179;

	public short TYPE_ENEMY_180 = 2180;
	public short TYPE_ENEMY_181 = 2181;
	public short TYPE_ENEMY_182 = 2182;
	public short TYPE_ENEMY_183 = 2183;
	public short TYPE_ENEMY_184 = 2184;
	public short TYPE_ENEMY_185 = 2185;
	public short TYPE_ENEMY_186 = 2186;
	public short TYPE_ENEMY_187 = 2187;
	public short TYPE_ENEMY_188 = 2188;
	public short TYPE_ENEMY_189 = 2189;
	public short TYPE_ENEMY_190 = 2190;
	public short TYPE_ENEMY_191 = 2191;
	public short TYPE_ENEMY_192 = 2192;
	public short TYPE_ENEMY_193 = 2193;
	public short TYPE_ENEMY_194 = 2194;
	public short TYPE_ENEMY_195 = 2195;
	public short TYPE_ENEMY_196 = 2196;
	public short TYPE_ENEMY_197 = 2197;
	public short TYPE_ENEMY_198 = 2198;
	public short TYPE_ENEMY_199 = 2199;

	public short TYPE_ENEMY_200 = 2200;
	public short TYPE_ENEMY_201 = 2201;
	public short TYPE_ENEMY_202 = 2202;
	public short TYPE_ENEMY_203 = 2203;
	public short TYPE_ENEMY_204 = 2204;
	public short TYPE_ENEMY_205 = 2205;
	public short TYPE_ENEMY_206 = 2206;
	public short TYPE_ENEMY_207 = 2207;
	public short TYPE_ENEMY_208 = 2208;
	public short TYPE_ENEMY_209 = 2209;
	public short TYPE_ENEMY_210 = 2210;
	public short TYPE_ENEMY_211 = 2211;
	public short TYPE_ENEMY_212 = 2212;
	public short TYPE_ENEMY_213 = 2213;
	public short TYPE_ENEMY_214 = 2214;
	public short TYPE_ENEMY_215 = 2215;
	public short TYPE_ENEMY_216 = 2216;
	public short TYPE_ENEMY_217 = 2217;
	public short TYPE_ENEMY_218 = 2218;
	public short TYPE_ENEMY_219 = 2219;

	public short TYPE_ENEMY_220 = 2220;
	public short TYPE_ENEMY_221 = 2221;
	public short TYPE_ENEMY_222 = 2222;
	public short TYPE_ENEMY_223 = 2223;
	public short TYPE_ENEMY_224 = 2224;
	public short TYPE_ENEMY_225 = 2225;
	public short TYPE_ENEMY_226 = 2226;
	public short TYPE_ENEMY_227 = 2227;
	public short TYPE_ENEMY_228 = 2228;
	public short TYPE_ENEMY_229 = 2229;
	public short TYPE_ENEMY_230 = 2230;
	public short TYPE_ENEMY_231 = 2231;
	public short TYPE_ENEMY_232 = 2232;
	public short TYPE_ENEMY_233 = 2233;
	public short TYPE_ENEMY_234 = 2234;
	public short TYPE_ENEMY_235 = 2235;
	public short TYPE_ENEMY_236 = 2236;
	public short TYPE_ENEMY_237 = 2237;
	public short TYPE_ENEMY_238 = 2238;
	public short TYPE_ENEMY_239 = 2239;

	public short TYPE_ENEMY_240 = 2240;
	public short TYPE_ENEMY_241 = 2241;
	public short TYPE_ENEMY_242 = 2242;
	public short TYPE_ENEMY_243 = 2243;
	public short TYPE_ENEMY_244 = 2244;
	public short TYPE_ENEMY_245 = 2245;
	public short TYPE_ENEMY_246 = 2246;
	public short TYPE_ENEMY_247 = 2247;
	public short TYPE_ENEMY_248 = 2248;
	public short TYPE_ENEMY_249 = 2249;
	public short TYPE_ENEMY_250 = 2250;
	public short TYPE_ENEMY_251 = 2251;
	public short TYPE_ENEMY_252 = 2252;
	public short TYPE_ENEMY_253 = 2253;
	public short TYPE_ENEMY_254 = 2254;
	public short TYPE_ENEMY_255 = 2255;
	public short TYPE_ENEMY_256 = 2256;
	public short TYPE_ENEMY_257 = 2257;
	public short TYPE_ENEMY_258 = 2258;
	public short TYPE_ENEMY_259 = 2259;

	public short TYPE_ENEMY_260 = 2260;
	public short TYPE_ENEMY_261 = 2261;
	public short TYPE_ENEMY_262 = 2262;
	public short TYPE_ENEMY_263 = 2263;
	public short TYPE_ENEMY_264 = 2264;
	public short TYPE_ENEMY_265 = 2265;
	public short TYPE_ENEMY_266 = 2266;
	public short TYPE_ENEMY_267 = 2267;
	public short TYPE_ENEMY_268 = 2268;
	public short TYPE_ENEMY_269 = 2269;
	public short TYPE_ENEMY_270 = 2270;
	public short TYPE_ENEMY_271 = 2271;
	public short TYPE_ENEMY_272 = 2272;
	public short TYPE_ENEMY_273 = 2273;
	public short TYPE_ENEMY_274 = 2274;
	public short TYPE_ENEMY_275 = 2275;
	public short TYPE_ENEMY_276 = 2276;
	public short TYPE_ENEMY_277 = 2277;
	public short TYPE_ENEMY_278 = 2278;
	public short TYPE_ENEMY_279 = 2279;

	public short TYPE_ENEMY_280 = 2280;
	public short TYPE_ENEMY_281 = 2281;
	public short TYPE_ENEMY_282 = 2282;
	public short TYPE_ENEMY_283 = 2283;
	public short TYPE_ENEMY_284 = 2284;
	public short TYPE_ENEMY_285 = 2285;
	public short TYPE_ENEMY_286 = 2286;
	public short TYPE_ENEMY_287 = 2287;
	public short TYPE_ENEMY_288 = 2288;
	public short TYPE_ENEMY_289 = 2289;
	public short TYPE_ENEMY_290 = 2290;
	public short TYPE_ENEMY_291 = 2291;
	public short TYPE_ENEMY_292 = 2292;
	public short TYPE_ENEMY_293 = 2293;
	public short TYPE_ENEMY_294 = 2294;
	public short TYPE_ENEMY_295 = 2295;
	public short TYPE_ENEMY_296 = 2296;
	public short TYPE_ENEMY_297 = 2297;
	public short TYPE_ENEMY_298 = 2298;
	public short TYPE_ENEMY_299 = 2299;

	/**
	 * The midpoint of the enemy band is TYPE_ENEMY_250 at 2250. The band still leaves 2500 to 2999
	 * unused before the bullets begin.
	 */
	public short TYPE_ENEMY_300 = 2300;
	public short TYPE_ENEMY_301 = 2301;
	public short TYPE_ENEMY_302 = 2302;
	public short TYPE_ENEMY_303 = 2303;
	public short TYPE_ENEMY_304 = 2304;
	public short TYPE_ENEMY_305 = 2305;
	public short TYPE_ENEMY_306 = 2306;
	public short TYPE_ENEMY_307 = 2307;
	public short TYPE_ENEMY_308 = 2308;
	public short TYPE_ENEMY_309 = 2309;
	public short TYPE_ENEMY_310 = 2310;
	public short TYPE_ENEMY_311 = 2311;
	public short TYPE_ENEMY_312 = 2312;
	public short TYPE_ENEMY_313 = 2313;
	public short TYPE_ENEMY_314 = 2314;
	public short TYPE_ENEMY_315 = 2315;
	public short TYPE_ENEMY_316 = 2316;
	public short TYPE_ENEMY_317 = 2317;
	public short TYPE_ENEMY_318 = 2318;
	public short TYPE_ENEMY_319 = 2319;

	public short TYPE_ENEMY_320 = 2320;
	public short TYPE_ENEMY_321 = 2321;
	public short TYPE_ENEMY_322 = 2322;
	public short TYPE_ENEMY_323 = 2323;
	public short TYPE_ENEMY_324 = 2324;
	public short TYPE_ENEMY_325 = 2325;
	public short TYPE_ENEMY_326 = 2326;
	public short TYPE_ENEMY_327 = 2327;
	public short TYPE_ENEMY_328 = 2328;
	public short TYPE_ENEMY_329 = 2329;
	public short TYPE_ENEMY_330 = 2330;
	public short TYPE_ENEMY_331 = 2331;
	public short TYPE_ENEMY_332 = 2332;
	public short TYPE_ENEMY_333 = 2333;
	public short TYPE_ENEMY_334 = 2334;
	public short TYPE_ENEMY_335 = 2335;
	public short TYPE_ENEMY_336 = 2336;
	public short TYPE_ENEMY_337 = 2337;
	public short TYPE_ENEMY_338 = 2338;
	public short TYPE_ENEMY_339 = 2339;

	public short TYPE_ENEMY_340 = 2340;
	public short TYPE_ENEMY_341 = 2341;
	public short TYPE_ENEMY_342 = 2342;
	public short TYPE_ENEMY_343 = 2343;
	public short TYPE_ENEMY_344 = 2344;
	public short TYPE_ENEMY_345 = 2345;
	public short TYPE_ENEMY_346 = 2346;
	public short TYPE_ENEMY_347 = 2347;
	public short TYPE_ENEMY_348 = 2348;
	public short TYPE_ENEMY_349 = 2349;
	public short TYPE_ENEMY_350 = 2350;
	public short TYPE_ENEMY_351 = 2351;
	public short TYPE_ENEMY_352 = 2352;
	public short TYPE_ENEMY_353 = 2353;
	public short TYPE_ENEMY_354 = 2354;
	public short TYPE_ENEMY_355 = 2355;
	public short TYPE_ENEMY_356 = 2356;
	public short TYPE_ENEMY_357 = 2357;
	public short TYPE_ENEMY_358 = 2358;
	public short TYPE_ENEMY_359 = 2359;

	public short TYPE_ENEMY_360 = 2360;
	public short TYPE_ENEMY_361 = 2361;
	public short TYPE_ENEMY_362 = 2362;
	public short TYPE_ENEMY_363 = 2363;
	public short TYPE_ENEMY_364 = 2364;
	public short TYPE_ENEMY_365 = 2365;
	public short TYPE_ENEMY_366 = 2366;
	public short TYPE_ENEMY_367 = 2367;
	public short TYPE_ENEMY_368 = 2368;
	public short TYPE_ENEMY_369 = 2369;
	public short TYPE_ENEMY_370 = 2370;
	public short TYPE_ENEMY_371 = 2371;
	public short TYPE_ENEMY_372 = 2372;
	public short TYPE_ENEMY_373 = 2373;
	public short TYPE_ENEMY_374 = 2374;
	public short TYPE_ENEMY_375 = 2375;
	public short TYPE_ENEMY_376 = 2376;
	public short TYPE_ENEMY_377 = 2377;
	public short TYPE_ENEMY_378 = 2378;
	public short TYPE_ENEMY_379 = 2379;

	public short TYPE_ENEMY_380 = 2380;
	public short TYPE_ENEMY_381 = 2381;
	public short TYPE_ENEMY_382 = 2382;
	public short TYPE_ENEMY_383 = 2383;
	public short TYPE_ENEMY_384 = 2384;
	public short TYPE_ENEMY_385 = 2385;
	public short TYPE_ENEMY_386 = 2386;
	public short TYPE_ENEMY_387 = 2387;
	public short TYPE_ENEMY_388 = 2388;
	public short TYPE_ENEMY_389 = 2389;
	public short TYPE_ENEMY_390 = 2390;
	public short TYPE_ENEMY_391 = 2391;
	public short TYPE_ENEMY_392 = 2392;
	public short TYPE_ENEMY_393 = 2393;
	public short TYPE_ENEMY_394 = 2394;
	public short TYPE_ENEMY_395 = 2395;
	public short TYPE_ENEMY_396 = 2396;
	public short TYPE_ENEMY_397 = 2397;
	public short TYPE_ENEMY_398 = 2398;
	public short TYPE_ENEMY_399 = 2399;

	public short TYPE_ENEMY_400 = 2400;
	public short TYPE_ENEMY_401 = 2401;
	public short TYPE_ENEMY_402 = 2402;
	public short TYPE_ENEMY_403 = 2403;
	public short TYPE_ENEMY_404 = 2404;
	public short TYPE_ENEMY_405 = 2405;
	public short TYPE_ENEMY_406 = 2406;
	public short TYPE_ENEMY_407 = 2407;
	public short TYPE_ENEMY_408 = 2408;
	public short TYPE_ENEMY_409 = 2409;
	public short TYPE_ENEMY_410 = 2410;
	public short TYPE_ENEMY_411 = 2411;
	public short TYPE_ENEMY_412 = 2412;
	public short TYPE_ENEMY_413 = 2413;
	public short TYPE_ENEMY_414 = 2414;
	public short TYPE_ENEMY_415 = 2415;
	public short TYPE_ENEMY_416 = 2416;
	public short TYPE_ENEMY_417 = 2417;
	public short TYPE_ENEMY_418 = 2418;
	public short TYPE_ENEMY_419 = 2419;

	public short TYPE_ENEMY_420 = 2420;
	public short TYPE_ENEMY_421 = 2421;
	public short TYPE_ENEMY_422 = 2422;
	public short TYPE_ENEMY_423 = 2423;
	public short TYPE_ENEMY_424 = 2424;
	public short TYPE_ENEMY_425 = 2425;
	public short TYPE_ENEMY_426 = 2426;
	public short TYPE_ENEMY_427 = 2427;
	public short TYPE_ENEMY_428 = 2428;
	public short TYPE_ENEMY_429 = 2429;
	public short TYPE_ENEMY_430 = 2430;
	public short TYPE_ENEMY_431 = 2431;
	public short TYPE_ENEMY_432 = 2432;
	public short TYPE_ENEMY_433 = 2433;
	public short TYPE_ENEMY_434 = 2434;
	public short TYPE_ENEMY_435 = 2435;
	public short TYPE_ENEMY_436 = 2436;
	public short TYPE_ENEMY_437 = 2437;
	public short TYPE_ENEMY_438 = 2438;
	public short TYPE_ENEMY_439 = 2439;

	public short TYPE_ENEMY_440 = 2440;
	public short TYPE_ENEMY_441 = 2441;
	public short TYPE_ENEMY_442 = 2442;
	public short TYPE_ENEMY_443 = 2443;
	public short TYPE_ENEMY_444 = 2444;
	public short TYPE_ENEMY_445 = 2445;
	public short TYPE_ENEMY_446 = 2446;
	public short TYPE_ENEMY_447 = 2447;
	public short TYPE_ENEMY_448 = 2448;
	public short TYPE_ENEMY_449 = 2449;
	public short TYPE_ENEMY_450 = 2450;
	public short TYPE_ENEMY_451 = 2451;
	public short TYPE_ENEMY_452 = 2452;
	public short TYPE_ENEMY_453 = 2453;
	public short TYPE_ENEMY_454 = 2454;
	public short TYPE_ENEMY_455 = 2455;
	public short TYPE_ENEMY_456 = 2456;
	public short TYPE_ENEMY_457 = 2457;
	public short TYPE_ENEMY_458 = 2458;
	public short TYPE_ENEMY_459 = 2459;

	public short TYPE_ENEMY_460 = 2460;
	public short TYPE_ENEMY_461 = 2461;
	public short TYPE_ENEMY_462 = 2462;
	public short TYPE_ENEMY_463 = 2463;
	public short TYPE_ENEMY_464 = 2464;
	public short TYPE_ENEMY_465 = 2465;
	public short TYPE_ENEMY_466 = 2466;
	public short TYPE_ENEMY_467 = 2467;
	public short TYPE_ENEMY_468 = 2468;
	public short TYPE_ENEMY_469 = 2469;
	public short TYPE_ENEMY_470 = 2470;
	public short TYPE_ENEMY_471 = 2471;
	public short TYPE_ENEMY_472 = 2472;
	public short TYPE_ENEMY_473 = 2473;
	public short TYPE_ENEMY_474 = 2474;
	public short TYPE_ENEMY_475 = 2475;
	public short TYPE_ENEMY_476 = 2476;
	public short TYPE_ENEMY_477 = 2477;
	public short TYPE_ENEMY_478 = 2478;
	public short TYPE_ENEMY_479 = 2479;

	/**
	 * TYPE_ENEMY_499 (2499) is the last enemy code. Adding enemies beyond it would continue at
	 * 2500, which no other constant here uses.
	 */
	public short TYPE_ENEMY_480 = 2480;
	public short TYPE_ENEMY_481 = 2481;
	public short TYPE_ENEMY_482 = 2482;
	public short TYPE_ENEMY_483 = 2483;
	public short TYPE_ENEMY_484 = 2484;
	public short TYPE_ENEMY_485 = 2485;
	public short TYPE_ENEMY_486 = 2486;
	public short TYPE_ENEMY_487 = 2487;
	public short TYPE_ENEMY_488 = 2488;
	public short TYPE_ENEMY_489 = 2489;
	public short TYPE_ENEMY_490 = 2490;
	public short TYPE_ENEMY_491 = 2491;
	public short TYPE_ENEMY_492 = 2492;
	public short TYPE_ENEMY_493 = 2493;
	public short TYPE_ENEMY_494 = 2494;
	public short TYPE_ENEMY_495 = 2495;
	public short TYPE_ENEMY_496 = 2496;
	public short TYPE_ENEMY_497 = 2497;
	public short TYPE_ENEMY_498 = 2498;
	public short TYPE_ENEMY_499 = 2499;

	/**
	 * The equipment and ship kinds are the bytes 0 to 12, one per category, with no gaps. KIND_碎片
	 * (12) and KIND_ITEM_碎片 (108) are different values in different groups, so code must compare
	 * against the right one.
	 */
	public byte KIND_战舰 = 0;
	public byte KIND_主炮 = 1;
	public byte KIND_机枪 = 2;
	public byte KIND_火炮 = 3;
	public byte KIND_导弹 = 4;
	public byte KIND_激光 = 5;
	public byte KIND_机库 = 6;
	public byte KIND_装甲 = 7;
	public byte KIND_维修 = 8;
	public byte KIND_护罩 = 9;
	public byte KIND_雷达 = 10;
	public byte KIND_引擎 = 11;
	public byte KIND_碎片 = 12;

	/**
	 * Item kinds run from 100 to 111 with no gaps. A byte holds at most 127, so the 16 values 112
	 * to 127 are the only ones left that can be added without a cast, which would wrap the value
	 * negative.
	 */
	public byte KIND_ITEM_战斗道具 = 100;
	public byte KIND_ITEM_图纸 = 101;
	public byte KIND_ITEM_普通材料 = 102; // 普通材料
	public byte KIND_ITEM_特殊材料 = 103; // 特殊材料
	public byte KIND_ITEM_装备 = 104;
	public byte KIND_ITEM_金币 = 105;
	public byte KIND_ITEM_晶体 = 106;
	public byte KIND_ITEM_技能 = 107;
	public byte KIND_ITEM_碎片 = 108;
	public byte KIND_ITEM_金属 = 109;
	public byte KIND_ITEM_能源 = 110;
	/**
	 * 111 is the highest item kind.
	 */
	public byte KIND_ITEM_待扩展 = 111;

	/**
	 * These two short codes, 10050 and 10060, are the largest values in the interface. They are
	 * still well under the short limit of 32767 and outside every other band here.
	 */
	public short BATTLEITEM_金币 = 10050;
	public short BATTLEITEM_宝石 = 10060;

	/**
	 * Only the body types 2 and 3 are defined here. The values 0 and 1 are not assigned in this
	 * interface.
	 */
	public byte BODYTYPE_陨石 = 2;
	public byte BODYTYPE_战舰 = 3;
	
	/**
	 * The strategy types are 0 and 1.
	 */
	public byte STRATEGY_TYPE_侦查=0;
	public byte STRATEGY_TYPE_基地迁移=1;
	
	/**
	 * This is the only help type constant in this interface. Its value is 10.
	 */
	public byte HELP_TYPE_世界争霸=10;
	
	
	// for each position index, the indices the decorative plane can move to next
	public byte [][] RAN飞机 =new byte[][]{
		{1},
		{0,2},
		{1,3},
		{2,4,20},
		{3,5,6},
		{4},//5
		{4,7},
		{6,8,9},
		{7},
		{7,10},//9
		{9,11,12},
		{10},
		{10,13},//12
		{12,14,15},
		{13},
		{13,16},//15
		{15,17,18},
		{16},
		{16,19},//18
		{18},
		{3}//20
	};
	
	// 机枪
	public short EQUIP_攻击_加特林机枪 = 9000;
	/**
	 * The attack equipment codes start at 9000 and use the bullet code plus 6000 throughout. For
	 * example, EQUIP_攻击_电磁加速炮 is 9130 against bullet 3130, and EQUIP_攻击_集束式炸弹 is 9260 against
	 * bullet 3260.
	 */
	public short EQUIP_攻击_CCC机枪 = 9010;
	public short EQUIP_攻击_密集阵防御机枪 = 9020;
	public short EQUIP_攻击_远程机枪 = 9030;
	public short EQUIP_攻击_XXXXX机枪 = 9040;

	// 火炮
	public short EQUIP_攻击_轻型加农炮 = 9100;
	/**
	 * The cannon equipment runs 9100 to 9150, each 6000 above the matching 31xx bullet.
	 */
	public short EQUIP_攻击_中型加农炮 = 9110;
	public short EQUIP_攻击_重型加农炮 = 9120;
	public short EQUIP_攻击_电磁加速炮 = 9130;
	public short EQUIP_攻击_超级电磁炮 = 9140;
	public short EQUIP_攻击_防空火炮 = 9150;
	// 导弹
	public short EQUIP_攻击_轻型鱼雷 = 9200;
	/**
	 * The missile equipment runs 9200 to 9290, ten codes in all. No entry corresponds to bullet
	 * 3261.
	 */
	public short EQUIP_攻击_中型鱼雷 = 9210;
	public short EQUIP_攻击_重型鱼雷 = 9220;
	public short EQUIP_攻击_精准导弹 = 9230;
	public short EQUIP_攻击_导弹井阵 = 9240;
	public short EQUIP_攻击_导弹井群 = 9250;
	public short EQUIP_攻击_集束式炸弹 = 9260;
	public short EQUIP_攻击_防空导弹 = 9270;
	public short EQUIP_攻击_动力摧毁弹 = 9280;
	public short EQUIP_攻击_远程干扰弹 = 9290;
	// 激光
	public short EQUIP_攻击_轻型激光炮 = 9300;
	/**
	 * The laser equipment runs 9300 to 9390 in numeric order, including 9380 before 9390. The
	 * matching bullets declare 3390 before 3380.
	 */
	public short EQUIP_攻击_中型激光炮 = 9310;
	public short EQUIP_攻击_重型激光炮 = 9320;
	public short EQUIP_攻击_轻型离子炮 = 9330;
	public short EQUIP_攻击_中型离子炮 = 9340;
	public short EQUIP_攻击_重型离子炮 = 9350;
	public short EQUIP_攻击_防空激光炮 = 9360;
	public short EQUIP_攻击_防御毁灭者 = 9370;
	public short EQUIP_攻击_激光切割器 = 9380;
	public short EQUIP_攻击_激光干扰炮 = 9390;

	// 机库
	public short EQUIP_机库_战斗机 = 9500;
	/**
	 * Hangar codes 9500 to 9560 are 5700 above the plane of the same name and 6100 above that
	 * plane's bullet. For example, EQUIP_机库_轰炸机 is 9520, TYPE_PLANE_轰炸机 is 3820 and
	 * TYPE_BULLET_轰炸机子弹 is 3420.
	 */
	public short EQUIP_机库_攻击机 = 9510;
	public short EQUIP_机库_轰炸机 = 9520;
	public short EQUIP_机库_激光战机 = 9530;
	public short EQUIP_机库_XX战机 = 9540;
	public short EQUIP_机库_战略轰炸机 = 9550;
	public short EQUIP_机库_雷神战机 = 9560;
	
	// 装甲
	public short EQUIP_装甲1 = 4300;
	/**
	 * Armor runs 4300 to 4340. The hundreds digit marks the group among the five defensive groups:
	 * 0 for shields, 1 for repair, 2 for radar, 3 for armor and 4 for engines. Within each group,
	 * the tens digit gives the tier 1 to 5 as (n − 1) × 10.
	 */
	public short EQUIP_装甲2 = 4310;
	public short EQUIP_装甲3 = 4320;
	public short EQUIP_装甲4 = 4330;
	public short EQUIP_装甲5 = 4340;
	// 引擎
	public short EQUIP_引擎1 = 4400;
	/**
	 * Engines run 4400 to 4440, following the same tier rule. For example, EQUIP_引擎3 is 4400 + 2 ×
	 * 10 = 4420.
	 */
	public short EQUIP_引擎2 = 4410;
	public short EQUIP_引擎3 = 4420;
	public short EQUIP_引擎4 = 4430;
	public short EQUIP_引擎5 = 4440;

	/**
	 * Shields run 4000 to 4040. They are declared after armor and engines but hold the lowest
	 * defensive codes, so declaration order does not follow numeric order in this block.
	 */
	public short EQUIP_防护罩1 = 4000;
	public short EQUIP_防护罩2 = 4010;
	public short EQUIP_防护罩3 = 4020;
	public short EQUIP_防护罩4 = 4030;
	public short EQUIP_防护罩5 = 4040;
	// 维修
	public short EQUIP_维修1 = 4100;
	/**
	 * Repair equipment runs 4100 to 4140.
	 */
	public short EQUIP_维修2 = 4110;
	public short EQUIP_维修3 = 4120;
	public short EQUIP_维修4 = 4130;
	public short EQUIP_维修5 = 4140;
	// 雷达
	public short EQUIP_雷达1 = 4200;
	/**
	 * Radar equipment runs 4200 to 4240. It is the last of the five defensive groups, which
	 * together cover 4000 to 4440 without overlap.
	 */
	public short EQUIP_雷达2 = 4210;
	public short EQUIP_雷达3 = 4220;
	public short EQUIP_雷达4 = 4230;
	public short EQUIP_雷达5 = 4240;

	/**
	 * Ship sprite n has the code 1000 + (n − 1) × 10, for n from 1 to 50. For example,
	 * TYPE_SPRITE_战舰21 is 1000 + 20 × 10 = 1200, and the last, 战舰50, is 1490.
	 */
	public short TYPE_SPRITE_战舰1 = 1000;
	public short TYPE_SPRITE_战舰2 = 1010;
	public short TYPE_SPRITE_战舰3 = 1020;
	public short TYPE_SPRITE_战舰4 = 1030;
	public short TYPE_SPRITE_战舰5 = 1040;
	public short TYPE_SPRITE_战舰6 = 1050;
	public short TYPE_SPRITE_战舰7 = 1060;
	public short TYPE_SPRITE_战舰8 = 1070;
	public short TYPE_SPRITE_战舰9 = 1080;
	public short TYPE_SPRITE_战舰10 = 1090;
	public short TYPE_SPRITE_战舰11 = 1100;
	public short TYPE_SPRITE_战舰12 = 1110;
	public short TYPE_SPRITE_战舰13 = 1120;
	public short TYPE_SPRITE_战舰14 = 1130;
	public short TYPE_SPRITE_战舰15 = 1140;
	public short TYPE_SPRITE_战舰16 = 1150;
	public short TYPE_SPRITE_战舰17 = 1160;
	public short TYPE_SPRITE_战舰18 = 1170;
	public short TYPE_SPRITE_战舰19 = 1180;
	public short TYPE_SPRITE_战舰20 = 1190;

	/**
	 * Blank lines split the sprite list into runs of ten after the first twenty. The formula
	 * continues unchanged across these runs.
	 */
	public short TYPE_SPRITE_战舰21 = 1200;
	public short TYPE_SPRITE_战舰22 = 1210;
	public short TYPE_SPRITE_战舰23 = 1220;
	public short TYPE_SPRITE_战舰24 = 1230;
	public short TYPE_SPRITE_战舰25 = 1240;
	public short TYPE_SPRITE_战舰26 = 1250;
	public short TYPE_SPRITE_战舰27 = 1260;
	public short TYPE_SPRITE_战舰28 = 1270;
	public short TYPE_SPRITE_战舰29 = 1280;
	public short TYPE_SPRITE_战舰30 = 1290;

	public short TYPE_SPRITE_战舰31 = 1300;
	public short TYPE_SPRITE_战舰32 = 1310;
	public short TYPE_SPRITE_战舰33 = 1320;
	public short TYPE_SPRITE_战舰34 = 1330;
	public short TYPE_SPRITE_战舰35 = 1340;
	public short TYPE_SPRITE_战舰36 = 1350;
	public short TYPE_SPRITE_战舰37 = 1360;
	public short TYPE_SPRITE_战舰38 = 1370;
	public short TYPE_SPRITE_战舰39 = 1380;
	public short TYPE_SPRITE_战舰40 = 1390;

	public short TYPE_SPRITE_战舰41 = 1400;
	public short TYPE_SPRITE_战舰42 = 1410;
	public short TYPE_SPRITE_战舰43 = 1420;
	public short TYPE_SPRITE_战舰44 = 1430;
	public short TYPE_SPRITE_战舰45 = 1440;
	public short TYPE_SPRITE_战舰46 = 1450;
	public short TYPE_SPRITE_战舰47 = 1460;
	public short TYPE_SPRITE_战舰48 = 1470;
	public short TYPE_SPRITE_战舰49 = 1480;
	public short TYPE_SPRITE_战舰50 = 1490;

	/**
	 * Friendly ship n has the code 1500 + (n − 1) × 10, which is exactly 500 above sprite n. For
	 * example, TYPE_FRIENDLY_战舰1 is 1500 against sprite 1000.
	 */
	public short TYPE_FRIENDLY_战舰1 = 1500;
	public short TYPE_FRIENDLY_战舰2 = 1510;
	public short TYPE_FRIENDLY_战舰3 = 1520;
	public short TYPE_FRIENDLY_战舰4 = 1530;
	public short TYPE_FRIENDLY_战舰5 = 1540;
	public short TYPE_FRIENDLY_战舰6 = 1550;
	public short TYPE_FRIENDLY_战舰7 = 1560;
	public short TYPE_FRIENDLY_战舰8 = 1570;
	public short TYPE_FRIENDLY_战舰9 = 1580;
	public short TYPE_FRIENDLY_战舰10 = 1590;

	public short TYPE_FRIENDLY_战舰11 = 1600;
	public short TYPE_FRIENDLY_战舰12 = 1610;
	public short TYPE_FRIENDLY_战舰13 = 1620;
	public short TYPE_FRIENDLY_战舰14 = 1630;
	public short TYPE_FRIENDLY_战舰15 = 1640;
	public short TYPE_FRIENDLY_战舰16 = 1650;
	public short TYPE_FRIENDLY_战舰17 = 1660;
	public short TYPE_FRIENDLY_战舰18 = 1670;
	public short TYPE_FRIENDLY_战舰19 = 1680;
	public short TYPE_FRIENDLY_战舰20 = 1690;

	/**
	 * Friendly ship 21 is 1700, which is 1200 + 500, confirming the offset holds in the middle of
	 * the list.
	 */
	public short TYPE_FRIENDLY_战舰21 = 1700;
	public short TYPE_FRIENDLY_战舰22 = 1710;
	public short TYPE_FRIENDLY_战舰23 = 1720;
	public short TYPE_FRIENDLY_战舰24 = 1730;
	public short TYPE_FRIENDLY_战舰25 = 1740;
	public short TYPE_FRIENDLY_战舰26 = 1750;
	public short TYPE_FRIENDLY_战舰27 = 1760;
	public short TYPE_FRIENDLY_战舰28 = 1770;
	public short TYPE_FRIENDLY_战舰29 = 1780;
	public short TYPE_FRIENDLY_战舰30 = 1790;

	public short TYPE_FRIENDLY_战舰31 = 1800;
	public short TYPE_FRIENDLY_战舰32 = 1810;
	public short TYPE_FRIENDLY_战舰33 = 1820;
	public short TYPE_FRIENDLY_战舰34 = 1830;
	public short TYPE_FRIENDLY_战舰35 = 1840;
	public short TYPE_FRIENDLY_战舰36 = 1850;
	public short TYPE_FRIENDLY_战舰37 = 1860;
	public short TYPE_FRIENDLY_战舰38 = 1870;
	public short TYPE_FRIENDLY_战舰39 = 1880;
	public short TYPE_FRIENDLY_战舰40 = 1890;

	public short TYPE_FRIENDLY_战舰41 = 1900;
	public short TYPE_FRIENDLY_战舰42 = 1910;
	public short TYPE_FRIENDLY_战舰43 = 1920;
	public short TYPE_FRIENDLY_战舰44 = 1930;
	public short TYPE_FRIENDLY_战舰45 = 1940;
	public short TYPE_FRIENDLY_战舰46 = 1950;
	public short TYPE_FRIENDLY_战舰47 = 1960;
	public short TYPE_FRIENDLY_战舰48 = 1970;
	public short TYPE_FRIENDLY_战舰49 = 1980;
	/**
	 * 1990 is the highest friendly code. It ends just below the enemy band, which starts at 2000,
	 * so the sprite, friendly and enemy ranges sit next to each other without overlapping.
	 */
	public short TYPE_FRIENDLY_战舰50 = 1990;

	
}
