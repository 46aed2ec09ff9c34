package com.renvoto.komfoventcloud.presentation

/// Команды от активити в это вью-модель
data class EventData(
    val tabNum: Int = 0, // номер вкладки, которую трогаем
    val position: Int = 0, // позиция в табе (для построения цепочки из индекса)
    val paramName: String = "", // как назвали переменную, которое трогаем в памяти
    val newValue: String = "", // задаваемое значение
)
