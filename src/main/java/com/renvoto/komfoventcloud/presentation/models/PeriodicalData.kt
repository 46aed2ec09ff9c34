/*
 * Names the parameters fetched on each periodic read and tags that list with a fixed type name.
 * Both functions build their result afresh on each call, so a caller may change the returned list
 * without affecting later calls.
 */
package com.renvoto.komfoventcloud.presentation.models

/**
 * The values that the main screen and the settings lists read from the store, read on every
 * periodic poll. Mode, time and scheduler values have lists of their own (ModeData, TimeSyncData,
 * SchedulerData).
 */
class PeriodicalData {
    /**
     * Each entry is a parameter key matched as an exact string. The settings rows pass the same
     * strings to getValueOf: for example, "airqualitymaxintensity" comes from
     * AdvancedMaxIntensivity, and the three "recoveredenergy…" keys from RecoveredEnergy. So a key
     * that a row reads belongs in this list with identical spelling, or it is not part of this
     * read.
     */
    fun getList(): ArrayList<String> = arrayListOf(
        "statusiconmask", "ahustate", "currentmode", "currentfanintensivity", "nextmode", "nextmodestarttime",
        "ecomode", "automode", "automodecontrol", "scheduleroperationmode", "connectionip",
        "outdoortemp", "supplytemperature", "extracttemperature", "watertemperature",
        "panel1temperature", "panel2temperature", "panel1humidity", "panel2humidity",
        "indoorhumidity", "outdoorhumidity", "roomhumidity",
        "currentsupplyflow", "currentextractflow", "currentsupplyfanintensivity", "currentextractfanintensivity",
        "supplypressure", "extractpressure", "filtersimupurity", "flowcontrol", "flowunits",
        "maximumsupplyflow", "maximumeextractflow", "maxsupplypressure", "maxextractpressure",
        "supplyflowcorrection", "extractflowcorrection",
        "energysaving", "ahuconsumptionbar", "ahuconsumption", "heaterconsumption", "energyrecovery",
        "heatexchangerefficienc", "heatexchangerrecovery", "powerconsumption", "heaterpower", "spi", "spiperday",
        "ahuconsumptionperday", "ahuconsumptionpermonth", "ahuconsumptiontotal",
        "airheaterconsumptionperday", "airheaterconsumptionpermonth", "airheaterconsumptiontotal",
        "recoveredenergyperday", "recoveredenergypermonth", "recoveredenergytotal",
        "heatexchanger", "electricheater", "waterheater", "watercooler", "dxunitlevel", "airdampers",
        "heatingenable", "coolingenable", "freeheatingcooling", "constantheatrecovery", "minsupplytemp", "maxsupplytemp",
        "airqualitysetpoint", "humiditysetpoint", "temperaturesetpoint", "airqualityheating",
        "airqualitycheckperiod", "airqualityminintensity", "airqualitymaxintensity",
        "airqualitysensortypeb8", "airqualitysensortypeb9", "airqualityhumidityb8", "airqualityhumidityb9",
        "humiditycontrol", "impuritycontrol", "temperaturecontrol", "roommodesensor",
        "controlsequencestage1", "controlsequencestage2", "controlsequencestage3", "controlsequencecoiltype",
        "defrostprotection", "allowdehumidifywithcooling",
        "filterwidth", "filterheight", "filterlength", "heatexchangertype", "connectedpanels", "serialfull",
        "mainmodulefw", "ctrlpanelfw1", "ctrlpanelfw2", "fullactualalarms", "fullalarmhistory"
    )

    /**
     * TimeSyncData returns its own tag, so the two kinds of list can be told apart by this string.
     */
    fun getType(): String = "PeriodicalData"
}
