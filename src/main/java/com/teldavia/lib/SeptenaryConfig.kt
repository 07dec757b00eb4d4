package com.teldavia.lib

/**
 * Options handed to [SeptenaryLib.init]; every value has a default.
 */
class SeptenaryConfig(
    var userProxy: IUserProxy = SeptenaryConfigUserProxy()
)
