package com.teldavia.libad.common.model

/**
 * A loaded ad object of the platform SDK, with the params it was loaded with (set by the loader).
 */
class HQAdInfoWrapper(val ad: Any?, var adParam: HQAdParam? = null)
