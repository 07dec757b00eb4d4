/*
 * Gathers device facts as display strings: brand, OS version, time since boot, screen resolution,
 * size, ratio and density, CPU name, frequency and core count, RAM and storage sizes, this app's
 * memory, network type and operator. Each function reads fresh data from Build, a system service,
 * StatFs, or a text file under /proc or /sys, and most turn read failures into a fallback such as
 * "", "N/A", 0 or -1. The state shared across calls is the cached core count and the millisecond
 * constants ss to dd that getRunTime divides by.
 */
package com.teldavia.wifiup.utils

import android.app.ActivityManager
import android.content.Context
import android.graphics.Point
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment
import android.os.Process
import android.os.StatFs
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.text.format.Formatter
import android.util.DisplayMetrics
import android.view.WindowManager
import java.io.BufferedReader
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.text.DecimalFormat
import kotlin.io.lineSequence
import kotlin.math.sqrt
import timber.log.Timber

@Suppress("DEPRECATION")
object PhoneInfoUtil {

    /**
     * 获取手机品牌
     */
    fun getPhoneBrand(): String = Build.BRAND

    /**
     * 获取手机型号
     */
    fun getPhoneModel(): String = Build.MODEL

    /**
     * 获取安卓版本型号
     */
    fun getSystemVersion(): String = Build.VERSION.RELEASE

    /**
     * 获取手机开机时间
     */
    fun getRunTime(): String {
        // elapsedRealtime counts milliseconds since boot, including deep sleep. With 90,000,000
        // ms, day is 1 (86,400,000), h is 3,600,000 / 3,600,000 = 1, giving "1天1小时"; integer
        // division drops the leftover minutes.
        val ms = SystemClock.elapsedRealtime()
        val day = ms / dd
        val h = (ms - day * dd) / hh
        return "${day}天${h}小时"
    }

    /**
     * 获取手机域
     */
    fun getScreenMetrics(context: Context): String {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        // getRealMetrics reports the full physical resolution, including areas taken by system
        // bars.
        wm.defaultDisplay.getRealMetrics(dm)
        return "${dm.widthPixels}x${dm.heightPixels}"
    }

    /**
     * 获取手机尺寸
     */
    fun getScreenSize(context: Context): String {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        val point = Point()
        // From R onward the real size of the whole display is used. Before R, getSize gives the
        // app-usable area, so the computed diagonal can come out smaller there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            wm.defaultDisplay?.getRealSize(point)
        } else {
            wm.defaultDisplay.getSize(point)
        }
        wm.defaultDisplay.getMetrics(dm)
        // Pixels divided by physical dots per inch on each axis give inches. For example, 1080/400
        // = 2.7 and 2400/400 = 6.0, so sqrt(7.29 + 36) ≈ 6.58 yields "6.58英寸". String.format uses
        // the default locale, so the decimal separator can be a comma.
        val x = (point.x / dm.xdpi).toDouble()
        val y = (point.y / dm.ydpi).toDouble()
        val screenInches = sqrt(x * x + y * y)
        Timber.e("宽-->$x, 高-->$y,尺寸-->$screenInches ")
        return String.format("%.2f", screenInches) + "英寸"
    }


    /**
     * 获取手机宽高比
     */
    fun getScreenRatio(context: Context): String {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getRealMetrics(dm)
        // Converting the height to Double avoids integer division. For 1080x2400 the result is
        // 0.45, formatted as "0.45"; in portrait it is below 1.
        return DecimalFormat("0.00").format((dm.widthPixels / dm.heightPixels.toDouble()))
    }

    /**
     * 获取屏幕dpi
     */
    fun getScreenDensity(context: Context): String? {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        // densityDpi is the screen's own dpi, so a density of 2.75 gives 440dpi.
        return "${dm.densityDpi}dpi"
    }

    /**
     * 获取CPU名字
     */
    fun getCpuInfo(): String {
        //cpu名字
        var cpuName = ""
        // 读取系统配置文件 /proc/cpuinfo
        val fr: FileReader
        // Every line is scanned, so the last "Hardware" line wins, and "" is returned if none is
        // found. Splitting at the first colon plus whitespace, limited to 2 parts, keeps any
        // colons in the value, e.g. "Hardware\t: XYZ" yields key "Hardware" and value "XYZ".
        try {
            fr = FileReader("/proc/cpuinfo")
            val br = BufferedReader(fr)
            br.lineSequence().forEach {
                // 以：为界限分割
                val array = it.split(":\\s+".toRegex(), limit = 2)
                if (TextUtils.equals(array[0].trim(), "Hardware")) {
                    cpuName = array[1]
                }
            }
            br.close()
            fr.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        Timber.e("cpuName${cpuName}")
        return cpuName
    }

    /**
     * 获取总内部存储器（ROM）大小
     */
    fun getTotalInternalMemorySize(context: Context): String {
        val path = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        // Both factors are widened to Long before multiplying, so large partitions cannot overflow
        // Int. The product is the byte size of the data partition, formatted with locale-aware
        // units.
        val totalBlocks: Long = stat.blockCount.toLong()
        return Formatter.formatFileSize(context, totalBlocks * stat.blockSize.toLong())
    }

    /**
     * 获取手机RAM总RAM
     */
    fun getTotalMemory(): String {
        // The first line of /proc/meminfo looks like "MemTotal:        7654321 kB". Splitting on
        // single spaces yields the label, many empty strings, the number and "kB", and the middle
        // parts join to "7654321". That becomes 7474 after one /1024, then "7GB" after the second,
        // truncated each time; an IOException gives "0GB".
        var bytes = 0;
        try {
            val fbr = FileReader("/proc/meminfo")
            val br = BufferedReader(fbr, 8 * 1024)
            val str = br.readLine()
            val arrayOfStr = str.split(" ")
            br.close()
            // 拼接首尾之间的各段，得到以 kB 为单位的数值
            var memStr = ""
            for (i in 1 until arrayOfStr.size - 1) {
                memStr += arrayOfStr[i]
            }
            bytes = memStr.toInt() / 1024
        } catch (e: IOException) {
            e.printStackTrace()
            bytes = 0
        }
        return "${bytes / 1024}GB"
    }

    /**
     * 获取手机剩余RAM
     */
    fun getAvailMemory(context: Context): String {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        return Formatter.formatFileSize(context, memoryInfo.availMem)
    }

    /**
     * 获取CPU最大频率（单位MHz）
     */

    fun getMaxCpuHz(): String {
        var result = "N/A"
        try {
            // The value is in kHz and is read only for cpu0. For example, 1804800 / 1000 gives
            // "1804.8MHz"; an IOException gives "N/A".
            val br = BufferedReader(FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"))
            val text = br.readLine()
            val value = text.toDouble()
            br.close()
            result = String.format("%.1f", value / 1000) + "MHz"
        } catch (e: IOException) {
            e.printStackTrace()
            result = "N/A"
        }
        return result
    }


    // 缓存获取到的核心数量，避免多次读取系统文件
    private var coreNumber: Int = -1

    /**
     * 获取CPU核心数量
     */
    fun getNumberOfCPUCores(): Int {
        // -1 means not yet computed. A failed lookup also stores -1, so the next call tries again,
        // while any real count is cached for the object's lifetime.
        if (coreNumber != -1) {
            return coreNumber
        }
        var cores = -1
        try {
            // 首先尝试从 /sys/devices/system/cpu/present 中读取核心数量
            val fileCores = getCoresFromFileInfo("/sys/devices/system/cpu/present")
            // 如果无法从 /sys/devices/system/cpu/present 中读取核心数量，尝试从 /sys/devices/system/cpu/ 目录中查找 cpu 文件
            cores = if (fileCores != -1) { fileCores } else {
                val dir = File("/sys/devices/system/cpu/")
                // 计算 CPU_FILTER 过滤器找到的文件数
                val files = dir.listFiles(CPU_FILTER)
                // The fallback counts entries named cpu followed by digits. If listFiles returns
                // null, the caught NullPointerException leaves cores at -1.
                files.size
            }
        } catch (e: SecurityException) {
        } catch (e: NullPointerException) {
        }
        coreNumber = cores
        return cores
    }

    /**
     * 过滤一个可能的符合 CPU 的文件列表
     */
    val CPU_FILTER = FileFilter { pathname ->
        val name = pathname?.name
        // The name must be "cpu" followed only by digits, so "cpu0" and "cpu12" pass while
        // "cpufreq" and "cpuidle" fail. A bare "cpu" also passes because the loop has nothing to
        // check.
        if (name != null && name.startsWith("cpu")) {
            for (i in 3..name.lastIndex) {
                if (!Character.isDigit(name[i])) return@FileFilter false
            }
            return@FileFilter true
        }
        return@FileFilter false
    }


    /**
     * Returns -1 on IOException, which makes getNumberOfCPUCores fall back to the directory scan.
     * The finally block closes the underlying stream even when reading fails.
     */
    private fun getCoresFromFileInfo(fileLocation: String): Int {
        var reader: InputStream? = null
        return try {
            reader = FileInputStream(fileLocation)
            val bufferedReader = BufferedReader(InputStreamReader(reader))
            val fileContents = bufferedReader.readLine()
            bufferedReader.close()
            getCoresFromFileString(fileContents)
        } catch (e: IOException) {
            -1
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * 解析 /sys/devices/system/cpu/present 中的内容
     */
    private fun getCoresFromFileString(str: String): Int {
        // Only the whole-string form "0-N" is accepted. Lists such as "0-3,5" or a single "0"
        // return -1, which triggers the directory fallback.
        if (!str.matches(Regex("0-[\\d]+$"))) {
            return -1
        }
        // Dropping "0-" leaves the highest core index, so "0-7" gives 8 cores.
        return str.substring(2).toInt() + 1
    }

    /**
     * 获取可用内部存储器（ROM）大小
     */
    fun getAvailInternalMemory(context: Context): String {
        // Measures the primary external storage directory, not the data directory that
        // getTotalInternalMemorySize uses. availableBlocks counts only the blocks free for apps.
        val path = Environment.getExternalStorageDirectory()
        val stat = StatFs(path.path)
        val availBlocks: Long = stat.availableBlocks.toLong()
        return Formatter.formatFileSize(context, availBlocks * stat.blockSize.toLong())
    }

    /**
     * 获取当前应用占用内存大小内存
     */
    fun getAppOccupyMemory(context: Context): Int {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val myPid = Process.myPid()
        val myMemory = intArrayOf(myPid)
        var memSize: Long = 0
        try {
            // totalPss is reported in kB, so dividing by 1024 gives whole MB, e.g. 153600 becomes
            // 150.
            memSize = activityManager.getProcessMemoryInfo(myMemory)[0].totalPss.toLong()
        } catch (e: IOException) {
            e.printStackTrace()
            memSize = 0
        }
        return (memSize / 1024).toInt()
    }

    /**
     * 获取内存当前频率
     */
    @Throws(IOException::class)
    fun getMemBaseFrequency(): Float {
        val props = readCpuInfo("/sys/devices/platform/dmc/devfreq/dmc/cur_freq")
        // Splitting on whitespace drops the file's trailing newline, so only the number reaches
        // toLongOrNull.
        val values = props.split("\\s+".toRegex())
        // cur_freq is in Hz, so 1866000000 becomes 1866.0; without the file it is 0.
        return ((values[0].toLongOrNull() ?: 0L) / 1000000.0).toFloat()
    }

    /**
     * 获取CPU信息
     */
    @Throws(IOException::class)
    private fun readCpuInfo(path: String): String {
        val file = File(path)
        // A missing file yields "" instead of an exception, and the caller then parses that as 0.
        if (!file.exists()) {
            return ""
        }
        var `is`: FileInputStream? = null
        try {
            `is` = FileInputStream(file)
            // Only the first 64 bytes are read, which is enough for a single-number sysfs value. A
            // read of -1 at end of file produces an empty string.
            val buffer = ByteArray(64)
            val len = `is`.read(buffer)
            val result = String(buffer, 0, if (len == -1) 0 else len)
            `is`.close()
            return result
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        } finally {
            `is`?.close()
        }
    }

    /**
     * 获取网络类型
     */
    fun getNetType(context: Context): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no default network, which is reported as "无".
        val networkInfo = cm.activeNetworkInfo ?: return "无"

        return when (networkInfo.type) {
            ConnectivityManager.TYPE_WIFI -> "WiFi"
            ConnectivityManager.TYPE_MOBILE -> {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Only LTE, NR and non-roaming UMTS get their own labels. Every other mobile
                // subtype, including roaming UMTS, is reported as "2G".
                when {
                    networkInfo.subtype == TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                    networkInfo.subtype == TelephonyManager.NETWORK_TYPE_NR -> "5G"
                    networkInfo.subtype == TelephonyManager.NETWORK_TYPE_UMTS && !tm.isNetworkRoaming -> "3G"
                    else -> "2G"
                }
            }
            else -> "无"
        }
    }

    /***
     * 获取运行商信息
     */
     fun getOperatorName(context: Context): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // networkOperatorName is the name of the currently registered network. An empty name, as
        // when no network is registered, maps to "无".
        val operatorName = tm.networkOperatorName
        return if (operatorName.isEmpty()) {
            "无"
        } else {
            operatorName
        }
    }


    /**
     * ss, mm, hh and dd are one second, minute, hour and day in milliseconds: 1000, 60,000,
     * 3,600,000 and 86,400,000. getRunTime divides by dd and hh.
     */
    val ss = 1000

    val mm = 60 * ss

    val hh = 60 * mm

    val dd = 24 * hh



}
