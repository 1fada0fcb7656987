package com.telneria.xinyou.uikit.ui.im.util

/**
 * The chat kit's share helper. Its one caller (module_mine's SettingActivity) keeps a field of
 * this type and calls none of its members.
 */
class ShareUtils
