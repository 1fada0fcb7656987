/*
 * Declares WelAgeAdapter as a class with no body or members.
 */
package com.telneria.core.ui.job.adapter

class WelAgeAdapter
