package com.telneria.core.plugin.greendao.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * The greenDAO notes screen that the recruit main screen opens. Nothing in the sources says what it
 * shows, so it is a plain screen.
 */
class NoteActivity : AppCompatActivity()
