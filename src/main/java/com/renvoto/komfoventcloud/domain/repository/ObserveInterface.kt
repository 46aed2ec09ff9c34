/*
 * Single-method callback that is registered through oAdd and removed through oRemove.
 */
package com.renvoto.komfoventcloud.domain.repository

interface ObserveInterface {
    fun update()
}
