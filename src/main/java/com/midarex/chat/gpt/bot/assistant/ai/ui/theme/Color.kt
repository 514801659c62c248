/*
 * Declares the app's palette as top-level Compose Color constants written as 0xAARRGGBB literals,
 * then groups some of them into ArrayLists of gradient stops. Top-level values initialize in
 * declaration order, so each list sits below the colors it uses.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.theme

import androidx.compose.ui.graphics.Color

val Purple200 = Color(0xFFBB86FC)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)

val PrimaryColor = Color(0xFF0D8A73)
val mainGreenColor = Color(0xFF38926F)
val PrimaryLightColor = Color(0xFF20CB93)

val okColor = Color(0xFF2AAC7A)
/**
 * This is okColor at alpha 0x80 (128/255), about 50% opacity.
 */
val ElevationColor = Color(0x802AAC7A)

val whiteColor = Color(0xFFFFFFFF)
val switchGray = Color(0xFF818186)
val switchActive = Color(0xFFBA944E)
val BlackColor = Color(0xFF000000)
val grayWhiteColor = Color(0xFFF6F1FB)

val darkGrayColor = Color(0xFF939393)
val fontColor = Color(0xFF161F33)
val DarkColor = Color(0xFF181725)
val YellowColor = Color(0xFFFADA0F)
val YellowDarkColor = Color(0xFFF5A84E)
val YellowSecondColor = Color(0xFFFEC10B)
val silverColor = Color(0xFFF6F6F7)
val lightColor = Color(0xFFF6F6F6)
val transparentColor = Color.Transparent
/**
 * Black at alpha 0x4D (77/255, about 30%), and the next line at 0x0D (13/255, about 5%).
 */
val Black30Color = Color(0x4D000000)
val Black5Color = Color(0x0D000000)

/**
 * Alpha 0x33 is 51/255, about 20% opacity.
 */
val Primary20Color = Color(0x3332916C)
val GoldColor = Color(0XFFBA944E)
val GoldSecColor = Color(0XFFCEA763)
val GoldThirdColor = Color(0XFFE5C282)
val GoldMidColor = Color(0XFFE9CC92)
val ShadowColor = Color(0xFF40000000)

val pinColor = Color(0xFFDBBB85)
val NewGray = Color(0xFF6A6A6A)
val azanTitleColor = Color(0xFF333333)

/**
 * startTextColor has the same value as GoldColor and switchActive, so the text gradient begins on
 * that gold.
 */
val startTextColor = Color(0XFFBA944E)
val midTextColor = Color(0XFFC59A4C)
val endTextColor = Color(0XFFA17C39)

val cancelColor = Color(0xFF787880)
val inActiveTrackColor = Color(0xFFECECEC)
val calendarItemColor = Color(0XFFE7C88B)
val tasbeehCountColor = Color(0XFFC8A25D)
val newDarkGrayColor = Color(0XFF7C7C7C)
val bottomNavBgColor = Color(0XFFF8F8FB)

/**
 * These are alpha 0x40 (64/255, about 25%) versions of the PrimaryLightColor and PrimaryColor
 * hues.
 */
val UnSelIndColor= Color(0x4020CB93)
val UnSelSecIndColor= Color(0x400D8A73)
val SelIndColor= Color(0xFF20CB93)
val SelSecIndColor= Color(0xFF0D8A73)
val borderColor= Color(0XFFE8E8E8)
val NewTextColor= Color(0xFF383C46)
val GreenGradient= arrayListOf(PrimaryColor, PrimaryLightColor)
val GreenSecondGradient= arrayListOf(Color(0xFF73CCD2), Color(0xFF54939F))
val yellowGradient= arrayListOf(YellowColor, YellowDarkColor)
/**
 * The stops are mirrored around GoldMidColor, so the gradient runs from GoldColor to its lightest
 * stop and back, ending where it starts.
 */
val GoldGradient= arrayListOf(GoldColor, GoldSecColor, GoldThirdColor,GoldMidColor,GoldThirdColor,GoldSecColor,GoldColor)
val gradientTextColor= arrayListOf(startTextColor, midTextColor, endTextColor)
val gradientUnselected= arrayListOf(UnSelIndColor, UnSelSecIndColor)
/**
 * These use the same hues as gradientUnselected but are fully opaque, so the selected state
 * differs only in opacity.
 */
val gradientSelected= arrayListOf(SelIndColor, SelSecIndColor)
