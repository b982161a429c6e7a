/*
 * A no-op Function0<Unit>; the private constructor makes instance its only object.
 */
package com.hh.emo.home.module.search.view

class SearchUnitAction private constructor() : Function0<Unit> {
    override fun invoke() {
    }

    companion object {

        val instance = SearchUnitAction()

    }
}
