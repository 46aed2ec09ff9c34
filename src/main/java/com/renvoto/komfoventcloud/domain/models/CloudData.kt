/*
 * Keeps paramNames and paramValue as two separate mutable lists, both empty by default.
 */
package com.renvoto.komfoventcloud.domain.models

class CloudData(var paramNames: ArrayList<String> = ArrayList(), var paramValue: ArrayList<String> = ArrayList())
