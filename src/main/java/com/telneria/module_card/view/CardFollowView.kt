/*
 * Declares CardFollowView as an empty class with no members or behavior.
 */
package com.telneria.module_card.view

class CardFollowView
