package com.teldavia.base.arch

import android.app.Application

/**
 * Root of the application classes; the lib layer's SeptenaryApplication builds on it.
 */
abstract class BaseApplication : Application()
