/*
 * Tells Dagger how to build the two ad managers, each from the same injected Context and
 * PremiumManager. Both are singleton-scoped, so every injection point within a component shares
 * one instance of each.
 */
package com.midarex.chat.gpt.bot.assistant.ai.di

import android.content.Context
import com.midarex.chat.gpt.bot.assistant.ai.admob.AdmobManager
import com.midarex.chat.gpt.bot.assistant.ai.admob.AppOpenAdManager
import com.midarex.chat.gpt.bot.assistant.ai.premium.PremiumManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AdmobModule {

    @Singleton
    @Provides
    fun provideAdmobManager(
        context: Context,
        premiumManager: PremiumManager
    ): AdmobManager {
        return AdmobManager(context, premiumManager)
    }

    @Singleton
    @Provides
    fun provideAppOpenAdManager(
        context: Context,
        premiumManager: PremiumManager
    ): AppOpenAdManager {
        return AppOpenAdManager(context, premiumManager)
    }
}
