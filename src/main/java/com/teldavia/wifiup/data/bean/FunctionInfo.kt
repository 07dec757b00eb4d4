/*
 * Holds the texts, drawable ids and position that describe one feature screen across its before,
 * running and after states. It is made Parcelable through @Parcelize.
 */
package com.teldavia.wifiup.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FunctionInfo(
    val name: String,
    val beforeIc: Int,  //功能点击之前的icon
    val btnText: String,  //功能按钮的text
    val runningTitle: String,   //功能开始时的中间title text
    val runningIc: Int,   //功能开始时的中间icon
    val runningCircle: Int, //功能开始时的中间bg icon
    val warningTextList: List<String>, //功能运行时文案
    val afterText1: String,  //功能结束后的第一行文本
    val afterText2: String,  //功能结束后的第二行文本
    val bg: Int,
    val btnBg: Int,
    val position: Int,
    val accFlag: Boolean = false,
    val imgOne: Int,        //背景图片
    val imgTwo: Int,
    val imgThree: Int,
    val imgFour: Int,
    val imgFive: Int
) : Parcelable
