/*
 * Declares a class with no members, so it carries no state.
 */
package com.renvoto.komfoventcloud.data.storage.models

class ResponseInfoExternalSyntheticBackport0 {
}
