/*
 * Holds fixed, shared int arrays of resource ids, one table per menu variant, which callers index
 * by position. The class has no methods and no state beyond these literals.
 */
package com.raltaro.wisdomcity.entity.common;

// Image resource ids used by the home screen menus
public class HomeFactory {
    /**
     * Holds a single id, so only index 0 is valid.
     */
    public static int[] imageUrls = {
            2131231279,
    };

    public static int[] imageUrlsYB = {
            2131231266,
            2131231275,
            2131231264,
            2131231244,
            2131231301,
            2131231299
    };

    /**
     * The values are literal ints rather than references to resource constants, so they stay valid
     * only while the built resource table assigns these same ids.
     */
    public static int[] imageUrlsTopMenu = {
            2131231208,
            2131231125,
            2131231179,
            2131231222,
            2131231195,
            2131231229,
    };

    /**
     * Eight entries: it keeps five ids of imageUrlsTopMenu in the same order, drops 2131231222 and
     * adds three others, so positions do not line up with that array.
     */
    public static int[] imageUrlsTopMenu_zhxl = {
            2131231208,
            2131231125,
            2131231157,
            2131231122,
            2131231179,
            2131231195,
            2131231229,
            2131231163
    };


    public static int[] imageUrlsMoreMenu = {
            2131624228,
            2131624231,
            2131624230,
            2131624234,
    };


    /**
     * Contains only the fourth id of imageUrlsMoreMenu.
     */
    public static int[] imageUrlsMoreMenu_zhps = {

            2131624234,

    };


    public static int[] imageUrlsPeopleMenu_zhxl_common = {
            2131624197,
            2131624198,
            2131624190,
            2131624173,
            2131624210,
            2131624176,
            2131624211,
            2131623999
    };


    /**
     * Same as imageUrlsPeopleMenu_zhxl_common without its fifth entry 2131624210, so from index 4
     * on each id sits one slot earlier.
     */
    public static int[] imageUrlsPeopleMenu = {
            2131624197,
            2131624198,
            2131624190,
            2131624173,
            2131624176,
            2131624211,
            2131623999
    };

    public static int[] imageUrlsWorkMenu = {
            2131231204,
            2131231203,
            2131231194,
            2131231106,
            2131231224,
            2131231129,
            2131231225
    };

    public static int[] imageUrlsWorkMoreMenu = {
            2131624221,
            2131624225,
            2131624223,
            2131624218,
            2131624224,
            2131624220,
            2131624222,
            2131624219
    };

}
