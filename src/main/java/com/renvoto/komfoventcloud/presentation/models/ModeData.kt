/*
 * Holds forty-two setting values as strings, grouped by name prefix into eight modes, along with a
 * list of their names and a fixed type tag. Every value defaults to the empty string, so
 * ModeData() starts with all fields empty and copy() can fill them one at a time. getList gives
 * the names in constructor order, so a caller can pair each name with componentN by position.
 */
package com.renvoto.komfoventcloud.presentation.models

/**
 * As a data class, equality, hashCode and toString cover all forty-two properties. Values are
 * neither parsed nor checked, so any text or an empty string is accepted. Kitchen and fireplace
 * hold a timer time where other modes hold humidity, and the epoch-date fields' format is not
 * enforced.
 */
data class ModeData(
    val awaysupplyflow: String = "",
    val awayextractflow: String = "",
    val awaysetpoint : String = "",
    val awayheating : String = "",
    val awayhumidity : String = "" ,
    val normalsupplyflow: String = "",
    val normalextractflow: String = "",
    val normalsetpoint : String = "",
    val normalheating : String = "",
    val normalhumidity : String = "" ,
    val intensivesupplyflow: String = "",
    val intensiveextractflow: String = "",
    val intensivesetpoint : String = "",
    val intensiveheating : String = "",
    val intensivehumidity : String = "" ,
    val boostsupplyflow: String = "",
    val boostextractflow: String = "",
    val boostsetpoint : String = "",
    val boostheating : String = "",
    val boosthumidity : String = "" ,
    val kitchensupplyflow: String = "",
    val kitchenextractflow: String = "",
    val kitchensetpoint : String = "",
    val kitchenheating : String = "",
    val kitchentimertime : String = "",
    val fireplacesupplyflow: String = "",
    val fireplaceextractflow: String = "",
    val fireplacesetpoint : String = "",
    val fireplaceheating : String = "",
    val fireplacetimertime : String = "" ,
    val overridesupplyflow: String = "",
    val overrideextractflow: String = "",
    val overridesetpoint : String = "",
    val overrideheating : String = "",
    val overridetimertime : String = "",
    val overridemode : String = "" ,
    val holidaysmicroventilation: String = "",
    val holidaysupplyextractflow: String = "",
    val holidaysetpoint : String = "",
    val holidayheating : String = "",
    val holidayfromepochdate : String = "",
    val holidaytillepochdate : String = ""
) {
    // Returns the property names as literal strings, five per mode, with six for override and
    // holiday.
    // Renaming a property does not update them. Each call builds a new list, so callers may change
    // it without affecting other callers.
    fun getList(): ArrayList<String> = arrayListOf(
        "awaysupplyflow", "awayextractflow", "awaysetpoint", "awayheating", "awayhumidity",
        "normalsupplyflow", "normalextractflow", "normalsetpoint", "normalheating", "normalhumidity",
        "intensivesupplyflow", "intensiveextractflow", "intensivesetpoint", "intensiveheating", "intensivehumidity",
        "boostsupplyflow", "boostextractflow", "boostsetpoint", "boostheating", "boosthumidity",
        "kitchensupplyflow", "kitchenextractflow", "kitchensetpoint", "kitchenheating", "kitchentimertime",
        "fireplacesupplyflow", "fireplaceextractflow", "fireplacesetpoint", "fireplaceheating", "fireplacetimertime",
        "overridesupplyflow", "overrideextractflow", "overridesetpoint", "overrideheating", "overridetimertime", "overridemode",
        "holidaysmicroventilation", "holidaysupplyextractflow", "holidaysetpoint", "holidayheating", "holidayfromepochdate", "holidaytillepochdate"
    )

    // Returns the same literal on every call, whatever the field values. As a function and not a
    // constructor property, it takes no part in equals, hashCode or copy.
    fun getType(): String = "ModeData"

}
