/*
 * Holds the app's fixed names and numeric codes in one singleton object. These are text keys for
 * saved preferences, parameter names sent to and read from the air handling unit, and integer
 * codes for dialogs, menus, on-screen messages and privacy agreement results. Apart from four
 * ArrayList fields, every member is a compile-time constant. Those lists are built once, when the
 * object is first used, and every caller then shares the same instances. Several integer groups
 * reuse the same numbers, so a code only has meaning inside the handler it is passed to.
 */
package com.renvoto.komfoventcloud.domain.defines

/**
 * Callers use these members as Def.NAME. Nothing here checks that a key exists on the other side:
 * a mistyped or renamed string simply reaches a different entry, or none at all.
 */
object Def {
const val SH_PR_NAME = "shared_pref_name"
/**
 * FIRST_TIME and NOT_FIRST_TIME are two different strings. A check against either one must use
 * exactly this text, and any other stored text matches neither.
 */
const val FIRST_TIME = "first_time"
const val NOT_FIRST_TIME = "not_first_time"
const val KEY_NOTIFY_CONNECTED = "notify_connect"
const val KEY_NOTIFY_FROM = "notify_from"
const val KEY_NOTIFY_TILL = "notify_till"
const val KEY_NOTIFY_PERIOD = "notify_period"
const val KEY_NOTIFY_SHOW = "notify_show"
const val KEY_NOTIFY_MSG = "notify_message"
const val KEY_NOTIFY_ID = "notify_id"
const val KEY_NOTIFY_COUNTER = "notify_counter"
const val KEY_NOTIFY_CREATED = "notify_created"
const val KEY_MAIN_MODULE_FW = "main_module_fw"
const val KEY_PANEL1_FW = "panel_1_fw"
const val KEY_PANEL2_FW = "panel_2_fw"

const val KEY_SESSION_ID = "session_id"
const val KEY_GMT_TIME = "gmt_time"
const val KEY_LAST_CONNECTION_TIME = "last_connection_time"
/**
 * Each quantity gets two keys, one ending in _str and one in _int. Each form is stored and read
 * under its own name, so writing one of them never updates the other.
 */
const val KEY_SUPP_FLOW_STR = "supply_flow_str"
const val KEY_SUPP_FLOW_INT = "supply_flow_int"
const val KEY_SUPP_TEMP_STR = "supply_temperature_str"
const val KEY_SUPP_TEMP_INT = "supply_temperature_int"

const val KEY_USER_DEVICES_KEYS = "key_list"
const val KEY_SELECTED_AHU = "selected_ahu"
const val KEY_AHU_ID = "ahu_id"
const val KEY_AHU_DEVICE = "ahu_device"
const val KEY_PRIVACY_STATE = "privacy_state"
const val PRIVACY_AGREEMENT = "privacyagreement"

const val NEED_SHOW_NOTIFY_MSG = "need_sow_notify_msg"

const val IP_ADDRESS = "connectionip"
const val PARAMETER_LIST_TYPE = "parameter_list_type"
    /** показатели проверки соединения с центром обновления **/
const val SHOW_NOTIFY_CENTER_ERROR = 0
/**
 * The value 1 is also used by OPEN_MODE_MENU and FIRST_IP. Only the handler that receives it can
 * tell which one is meant.
 */
const val SHOW_NOTIFY_MESSAGE = 1
    /** Изображение на кнопке включения **/
const val ICON_MASK = "statusiconmask"
const val EDIT_DEVICE_DIALOG = 1000 //ID диалога создания устройства
const val SCAN_NTW_DIALOG = 1001 //ID диалога сканирования сети
const val OPEN_MODE_MENU = 1
const val DEFAULT_STR = ""
const val FORM_PURPOSE_ADD = "add"
const val FORM_PURPOSE_EDIT = "edit"
/**
 * As an inclusive range, 1..254 gives 254 host numbers and leaves out 0 and 255.
 */
const val FIRST_IP = 1
const val LAST_IP = 254
const val RECONNECT = 20

const val DEFAULT_VAL_INT = 0
/**
 * These type tags are lowercase strings, so a comparison matches only this exact text.
 */
const val STRING = "string"
const val FLOAT = "float"
const val DECIMAL = "decimal"
const val TIME = "timetsinceepoch" //дата и время на сервере
const val TIME_SYNCHRONISATION = "time_synchronisation" //время с последней успешной отправки данных или события
const val PASSWORD = "password"
const val NEW_PASSWORD = "newpassword"
const val CHECK_PERIOD = "airqualitycheckperiod"
const val MIN_INTENSIVITY = "airqualityminintensity"
const val MAX_INTENSIVITY = "airqualitymaxintensity"
const val AUTO_STATE = "automode"
const val ECO_STATE = "ecomode"
const val ALARM_COUNT = "activealarmscount"
const val CONSUMED_ENERGY_PER_DAY = "ahuconsumptionperday"
const val CONSUMED_ENERGY_PER_MONTH = "ahuconsumptionpermonth"
const val CONSUMED_ENERGY_PER_TOTAL = "ahuconsumptiontotal"
const val CURRENT_MODE = "currentmode"
const val NEXT_MODE_NAME = "nextmode"
const val NEXT_MODE_TIME = "nextmodestarttime"
const val INDOOR_HUMIDITY = "indoorhumidity"
const val OUTDOOR_HUMIDITY = "outdoorhumidity"
const val SUPPLY_PRESS = "supplypressure"
const val SUPPLY_FLOW_CORRECTION = "supplyflowcorrection"
const val EXTRACT_PRESS = "extractpressure"
const val EXTRACT_FLOW_CORRECTION = "extractflowcorrection"
const val COOLER_BLOCKING = "coolingenable"
const val HEATER_BLOCKING = "heatingenable"
const val INTENSIVITY = "currentfanintensivity"
/**
 * Parameter names must match the unit's names character for character. Changing the spelling of
 * one of them, here or in later keys such as "heatexchangerefficienc" and "filtersimupurity",
 * changes which value it reads or writes.
 */
const val MAX_EXTRACT_FLOW = "maximumeextractflow"
const val MAX_SUPPLY_FLOW = "maximumsupplyflow"
const val MAX_SUPPLY_PRESSURE = "maxsupplypressure"
const val MAX_EXTRACT_PRESSURE = "maxextractpressure"
const val POWER_CONSUMPTION = "powerconsumption"
const val HEAT_RECOVERY = "heatexchangerrecovery"
const val MIN_SUPPLY_AIR_TEMP = "minsupplytemp"
const val MAX_SUPPLY_AIR_TEMP = "maxsupplytemp"
const val FREE_COOLING = "freeheatingcooling"
const val CURRENT_SUPPLY_FLOW = "currentsupplyflow"
const val CURRENT_SUPP_TEMP = "supplytemperature"
const val CURRENT_EXT_TEMP =  "extracttemperature"
const val CURRENT_EXT_FAN_INTENS =  "currentextractfanintensivity"
const val CURRENT_SUPP_FAN_INTENS =  "currentsupplyfanintensivity"
const val CURRENT_EXTRACT_FLOW =  "currentextractflow"
const val MAIN_MODULE_FIRMWARE =  "mainmodulefw"

const val AUTO_MODE_CONTROL = "automodecontrol"

const val NORMAL_TEMP = "normalsetpoint"
const val NORMAL_SUPP_FLOW = "normalsupplyflow"
const val NORMAL_EXTRACT_FLOW = "normalextractflow"
const val NORMAL_HUM = "normalhumidity"
const val NORMAL_HEATER = "normalheating"
/**
 * Unlike the string keys beside it, each *_EL_HEATER member is an Int. Together they fill 600 to
 * 608 with no gap or repeat: 600 air quality, 601 away, 602 normal, 603 intensive, 604 boost, 605
 * holidays, 606 override, 607 kitchen, 608 fireplace. They cannot be passed where a String key is
 * expected.
 */
const val NORMAL_EL_HEATER = 602

const val INTENSIVE_TEMP = "intensivesetpoint"
const val INTENSIVE_SUPP_FLOW = "intensivesupplyflow"
const val INTENSIVE_EXTRACT_FLOW = "intensiveextractflow"
const val INTENSIVE_HUM = "intensivehumidity"
const val INTENSIVE_HEATER = "intensiveheating"
const val INTENSIVE_EL_HEATER = 603

const val BOOST_TEMP = "boostsetpoint"
const val BOOST_SUPP_FLOW = "boostsupplyflow"
const val BOOST_EXTRACT_FLOW = "boostextractflow"
const val BOOST_HUM = "boosthumidity"
const val BOOST_HEATER = "boostheating"
const val BOOST_EL_HEATER = 604

const val HOLIDAYS_EL_HEATER = 605

const val AWAY_TEMP = "awaysetpoint"
const val AWAY_SUPP_FLOW = "awaysupplyflow"
const val AWAY_EXTRACT_FLOW = "awayextractflow"
const val AWAY_HUM = "awayhumidity"
const val AWAY_HEATER = "awayheating"
const val AWAY_EL_HEATER = 601

const val HOLIDAY_TEMP = "holidaysetpoint"
const val HOLIDAY_HEATER = "holidayheating"
const val HOLIDAY_FROM = "holidayfromepochdate"
const val HOLIDAY_TILL = "holidaytillepochdate"
const val HOLIDAY_MICRO_VENT = "holidaysmicroventilation"

const val FIREPLACE_TEMP = "fireplacesetpoint"
const val FIREPLACE_HEATER = "fireplaceheating"
const val FIREPLACE_SUPP_FLOW = "fireplacesupplyflow"
const val FIREPLACE_EXTRACT_FLOW = "fireplaceextractflow"
const val FIREPLACE_EL_HEATER = 608
const val FIREPLACE_TIMER = "fireplacetimertime"

const val KITCHEN_TEMP = "kitchensetpoint"
const val KITCHEN_HEATER = "kitchenheating"
const val KITCHEN_SUPP_FLOW = "kitchensupplyflow"
const val KITCHEN_EXTRACT_FLOW = "kitchenextractflow"
const val KITCHEN_EL_HEATER = 607
const val KITCHEN_TIMER = "kitchentimertime"

const val OVR_MODE = "overridemode"
const val OVR_TEMP = "overridesetpoint"
const val OVR_HEATER = "overrideheating"
const val OVR_SUPP_FLOW = "overridesupplyflow"
const val OVR_EXTRACT_FLOW = "overrideextractflow"
const val OVERRIDE_EL_HEATER = 606
const val OVR_TIMER = "overridetimertime"

const val OUTDOOR_TEMP = "outdoortemp"
/**
 * CONSTANT_HEAT_RECOVERY and CONSTANT_HEAT_REC hold the same string "constantheatrecovery". A
 * lookup through either name reaches the same entry, and editing one of them splits them apart.
 */
const val CONSTANT_HEAT_RECOVERY = "constantheatrecovery"

const val WATER_HEATER = "waterheater"
const val WATER_COOLER = "watercooler"
const val ELECTRIC_HEATER = "electricheater"
const val AIR_Q_TEMP_SETPOINT = "temperaturesetpoint" //тип - поправка. Для рассчета температуры
const val AIR_Q_HUMIDITY = "humiditysetpoint" //тип - поправка. Для рассчета влажности
const val AIR_Q_IMPURITY = "airqualitysetpoint" //тип - поправка. Для рассчета %-ной загрязненности
const val SPECIFIC_POWER_PER_DAY = "spiperday"
const val HEAT_EXCHANGE_EFFICIENCY = "heatexchangerefficienc"
const val HEATER_CONSUMPTION = "heaterconsumption"
const val CONSTANT_HEAT_REC = "constantheatrecovery"
const val DEFROST_PROTECTION = "defrostprotection"

/**специфическая власть панелей упр (0 - обе, 1 - только первая панел упр, 2 - только вторая панел упр)**/
const val CONNECTED_PANELS = "connectedpanels"

/**
 * This value is kept as text rather than a number. It therefore equals only the string form, not
 * an Int with the same digits.
 */
const val SPEC_VAL_DELETE_ALARMS = "39366"
/**тип проводной панели управления**/
const val CTRL_TYPE_C6 = "C6"
const val CTRL_TYPE_C6M = "C6M"
const val CTRL_TYPE_C8 = "C8"
const val CTRL_TYPE_C9 = "C9"

/**тип сенсора качества воздуха (1 - влажность; 2 - загрязнение)  в панелях упр. 2х сенсоров быть не может**/
const val AIR_QUALITY_SENS_B8 = "airqualitysensortypeb8"
/**
 * Worked example for the humidity case: a raw reading of 455 means 45.5 %.
 */
const val AIR_QUALITY_HUM_B8 = "airqualityhumidityb8" //значение uint16, равно влажности сенсора в %*10 (если тип сенсора - влажность). Иначе равно предыдущим значениям в альтернативных единицах,
const val AIR_QUALITY_SENS_B9 = "airqualitysensortypeb9"
const val AIR_QUALITY_HUM_B9 = "airqualityhumidityb9" //значение uint16, равно влажности сенсора в %*10 (если тип сенсора - влажность). Иначе равно предыдущим значениям в альтернативных единицах,
const val AIR_QUALITY_EL_HEATER = 600
const val SERIAL_FULL = "serialfull"

const val PANEL_1_TEMP = "panel1temperature"
const val PANEL_1_HUM = "panel1humidity"
const val PANEL_2_TEMP = "panel2temperature"
const val PANEL_2_HUM = "panel2humidity"
const val ROOM_HUMIDITY = "roomhumidity"
const val PANEL_1_FW = "ctrlpanelfw1"
const val PANEL_2_FW = "ctrlpanelfw2"

const val WATER_TEMP = "watertemperature"
const val HEATER_POWER = "heaterpower"
const val AHU_CFG = "ahuconfig"
const val AHU_STATE = "ahustate"

const val FILTER_IMPURITY = "filtersimupurity"
const val FILTER_WIDTH = "filterwidth"
const val FILTER_HEIGHT = "filterheight"
const val FILTER_LENGTH = "filterlength"

const val HEAT_EXCHANGER_TYPE = "heatexchangertype" // тип рекуператора
const val HEAT_EXCHANGER = "heatexchanger" // Программное значение рекуператора: PLATE = "0";ROTOR = "1";EXTERNAL_COIL = "2";
/**
 * CONST_PLATE and CONST_OFF are both "0", and CONST_ROTOR and CONST_ON are both "1". A stored
 * value alone cannot show which pair it belongs to, so the key it was read from decides.
 */
const val CONST_PLATE = "0"
const val CONST_ROTOR = "1"
const val CONST_EXTERNAL_COIL = "2"
const val CONST_OFF = "0"
const val CONST_ON = "1"

const val SPECIFIC_POWER = "spi"
const val AHU_CONSUMPTION = "ahuconsumption"
const val TEMP_CTRL = "temperaturecontrol"
const val HUMIDITY_CONTROL = "humiditycontrol"
const val ALLOW_DEHUMIDIFY_WITH_COOL = "allowdehumidifywithcooling"
const val IMPURITY_CONTROL = "impuritycontrol"
const val FLOW_CONTROL = "flowcontrol"
const val CONTROL_SEQ_COIL_TYPE = "controlsequencecoiltype"

const val CONTROL_SEQ_STAGE_1 = "controlsequencestage1"
const val CONTROL_SEQ_STAGE_2 = "controlsequencestage2"
const val CONTROL_SEQ_STAGE_3 = "controlsequencestage3"

const val DX_UNIT = "dxunitlevel"

const val AHU_CONSUMPTION_BAR = "ahuconsumptionbar"

/**
 * Unlike the const members, this is one mutable ArrayList shared by every caller. Adding, removing
 * or replacing an entry changes it for the rest of the app until the process restarts. Index 0
 * holds "schedullerhomemask1" and index 3 holds "schedullerhomemask4", so an index outside 0..3
 * throws IndexOutOfBoundsException.
 */
val SCHEDULER_HOME_MASK = arrayListOf("schedullerhomemask1", "schedullerhomemask2", "schedullerhomemask3", "schedullerhomemask4")
const val SCHEDULER_HOME = "schedullerhome"

/**
 * Each of the four scheduler groups follows the same pattern: one base key plus four mask keys
 * with suffixes 1 to 4, all held in lists that every caller shares.
 */
val SCHEDULER_WORK_WEEK_MASK = arrayListOf("schedullerworkweekmask1", "schedullerworkweekmask2", "schedullerworkweekmask3", "schedullerworkweekmask4")
const val SCHEDULER_WORK_WEEK = "schedullerworkweek"

val SCHEDULER_OFFICE_MASK = arrayListOf("schedullerofficemask1", "schedullerofficemask2", "schedullerofficemask3", "schedullerofficemask4")
const val SCHEDULER_OFFICE = "schedulleroffice"

val SCHEDULER_CUSTOM_MASK = arrayListOf("schedullercustommask1", "schedullercustommask2", "schedullercustommask3", "schedullercustommask4")
const val SCHEDULER_CUSTOM = "schedullercustom"

/**
 * This key is spelled "scheduler", while the keys above use "scheduller". Each spelling must stay
 * exactly as written.
 */
const val SCHEDULER_OPERATION_MODE = "scheduleroperationmode"


const val FLOW_UNITS = "flowunits"
const val AIR_DAMPERS = "airdampers"

    /** Константы графиков **/
const val RECOVERED_ENERGY_PER_DAY = "recoveredenergyperday"
const val RECOVERED_ENERGY_PER_MONTH = "recoveredenergypermonth"
const val RECOVERED_ENERGY_PER_TOTAL = "recoveredenergytotal"
const val HEATING_ENERGY_PER_DAY = "airheaterconsumptionperday"
const val HEATING_ENERGY_PER_MONTH = "airheaterconsumptionpermonth"
const val HEATING_ENERGY_PER_TOTAL = "airheaterconsumptiontotal"


/**
 * The numbers 1000 and 1001 are also used by EDIT_DEVICE_DIALOG, SCAN_NTW_DIALOG, MENU_ECO_ID and
 * MENU_AUTO_AIR_QUALITY_ID. A single `when` that mixed these groups would always take the first
 * matching branch, so each group needs its own dispatch.
 */
const val AGREEMENT_FAIL_NEXT_DEVICE_LIST = 1000
const val AGREEMENT_FAIL_OPEN_AGREEMENT = 1001
const val AGREEMENT_SET_SUCCESSFULLY = 1002
const val AGREEMENT_DOWNLOAD_SUCCESSFULLY = 1003
const val AGREEMENT_DOWNLOAD_FAIL = 1004

/**
 * Taken together, the MENU_ IDs fill 1000 to 1026 with no gap or repeat, though not in declaration
 * order: 1011 comes first, 1025 sits between 1020 and 1021, and 1022 comes last. A new menu entry
 * needs a number that is not yet used, and 1027 is the next free one.
 */
const val MENU_OVERVIEW_ID = 1011
const val MENU_ECO_ID = 1000
const val MENU_AUTO_AIR_QUALITY_ID = 1001
const val MENU_AWAY_ID = 1002
const val MENU_NORMAL_ID = 1003
const val MENU_INTENSIVE_ID = 1004
const val MENU_BOOST_ID = 1005
const val MENU_HOLIDAYS_ID = 1006
const val MENU_OVR_ID = 1007
const val MENU_FIREPLACE_ID = 1008
const val MENU_KITCHEN_ID = 1009
const val MENU_HOLIDAY_PERIOD_ID = 1010

const val MENU_SETTINGS_ID = 1012
const val MENU_ADVANCED_SETTINGS_ID = 1013
const val MENU_TEMPERATURE_CONTROL_ID = 1014
const val MENU_FLOW_CONTROL_ID = 1015
const val MENU_AIR_QUALITY_CONTROL_ID = 1016
const val MENU_CONTROL_SEQUENCE_ID = 1017
const val MENU_DETAILED_INFORMATION_ID = 1018
const val MENU_EFFICIENCY_AND_CONSUMPTION_ID = 1019
const val MENU_ENERGY_COUNTER_ID = 1020
const val MENU_OPERATING_COUNTERS_ID = 1025
const val MENU_ACTUAL_ALARMS_ID = 1021
const val MENU_ALARMS_HISTORY_ID = 1023
const val MENU_ALARMS_ID = 1024
const val MENU_INDOOR_HUMIDITY_SETTINGS_ID = 1026
/**
 * MENU_ABOUT_DEVICE_ID is declared last but numbered 1022, so the highest value is
 * MENU_INDOOR_HUMIDITY_SETTINGS_ID at 1026.
 */
const val MENU_ABOUT_DEVICE_ID = 1022

    /** Ответы от API   **/
const val ACTUAL_ALARMS = "fullactualalarms"
const val ALARM_HISTORY = "fullalarmhistory" // показ. истории ошибок
const val FAIL = "failure"
/**
 * This code is numeric even though it sits under the API answers heading. Its value 4 fits the 2
 * to 19 message code series below, not the string answers above it.
 */
const val TRY_CONNECT_TO_GOOGLE = 4

    /** Коды диалоговых окон, сообщений   **/
const val GOOGLE_CONNECTION_FAIL = 5
const val GOOGLE_CONNECTION_SUCCESS = 6
const val NOTIFY_CENTER_CONNECTION_SUCCESS_NO_MSG = 7
const val NOTIFY_CENTER_CONNECTION_SUCCESS_MSG = 8
const val CLOUD_CONNECTION_SUCCESS = 9
const val DATA_IN_LIST_CHANGED = 11
/**
 * CLOUD_CONNECTION_FAIL (10) is declared after DATA_IN_LIST_CHANGED (11). Handlers match by value,
 * so declaration order has no effect.
 */
const val CLOUD_CONNECTION_FAIL = 10

const val GO_TO_DEVICE_LIST = 2
const val GO_TO_MAIN_ACTIVITY = 3
const val NTW_SCAN_OVER_MSG = 18
/**
 * The device adding codes are 15 to 17 and 19, and the end-of-scan message is 18. These numbers
 * sit next to each other, so they must not be confused.
 */
const val ADD_DEVICE_BY_SCAN_QR = 15
const val ADD_DEVICE_BY_NTW_SCAN_OVER = 16
const val ADD_DEVICE_BY_NTW_SCAN_NOT_OVER = 17
/**
 * The camera permission answers use 13 for failure and 12 for success, the reverse of their
 * declaration order.
 */
const val CAMERA_PERMISSION_FAIL = 13  //ответ о неудачной попытке получить разрешение на доступ к камере
const val CAMERA_PERMISSION_OK = 12  //разрешение на доступ к камере получено
const val NEW_DEVICE_SIMPLE_FORM = 14 //открыть форму добавления нового устройства (поле ip <> 0.0.0.0)
const val NEW_DEVICE_SCAN_NTW_FORM = 19 //открыть форму добавления нового устройства (поле ip = 0.0.0.0), для работы по МАС

/**
 * AIR_Q_HEATER is the string key "airqualityheating", while AIR_QUALITY_EL_HEATER is the Int 600.
 * The two are not interchangeable.
 */
const val AIR_Q_HEATER = "airqualityheating"
const val ENERGY_SAVING = "energysaving"
const val ENERGY_RECOVER = "energyrecovery"

/**
 * Members are looked up by name, not by position, so a new key can be added anywhere in the
 * object. Its string must still not repeat one already used unless both names are meant to reach
 * the same entry.
 */
const val ROOM_SENSOR = "roommodesensor"
}
