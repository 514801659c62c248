/*
 * Shows a three-page onboarding slider: a full-screen image pager with title and description text,
 * a native ad and a Continue button stacked at the bottom. A pager state and the shared state's
 * current page are kept in step in both directions by two effects. A coroutine held in a shared
 * job advances the pager every 2.5 seconds while the auto flag is on. It wraps from page 2 back to
 * page 0. Clicks on Continue are handed to the listeners.
 */
package com.midarex.chat.gpt.bot.assistant.ai.ui.activities.slider.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.midarex.chat.gpt.bot.assistant.ai.R
import com.midarex.chat.gpt.bot.assistant.ai.admob.YellowNativeAdView
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.slider.listeners.SliderListeners
import com.midarex.chat.gpt.bot.assistant.ai.ui.activities.slider.state.SliderState
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.GradientButton
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.gradientSelected
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Medium
import com.midarex.chat.gpt.bot.assistant.ai.ui.theme.nt_Semibold
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object SliderContentView {
    /**
     * Lives on the object, so it outlives a single composition; it is cancelled before each
     * relaunch so only one auto-scroll loop runs at a time.
     */
    var job: Job?=null
    @Composable
    fun Default(state: SliderState,listeners: SliderListeners){
        val pagerState = rememberPagerState()
        val scope= rememberCoroutineScope()
        // A constant key makes this run once when the screen enters composition; the value 2
        // matches the last index used by the wrap-around in the auto-scroll loop.
        LaunchedEffect(key1 = null, block ={
            state.lastPage.value = 2
        })
        // Drives the pager from state: when anything sets currentPage, say from 0 to 1, the pager
        // animates to page 1.
        LaunchedEffect(key1 = state.currentPage.value, block ={
            pagerState.animateScrollToPage(state.currentPage.value)
        })
        // Restarts whenever the swipe offset or the auto flag changes, and bails out while a page
        // is mid-drag (offset not zero), so auto-scrolling never fights the user's finger; once
        // the pager settles, its page becomes currentPage (so Continue goes on from a page swiped
        // to by hand) and the 2.5 s countdown starts over.
        LaunchedEffect(key1 = pagerState.currentPageOffset,key2=state.isAuto.value, block ={
            if(pagerState.currentPageOffset!=0.0f)
                return@LaunchedEffect
            state.currentPage.value = pagerState.currentPage
            job?.cancel()
            job= scope.launch {
                // First wait, so a page reached by hand or by Continue stays visible for 2.5 s
                // before moving on.
                delay(2500)
                // The flag is read on every pass, so turning auto off ends the loop after the
                // current delay.
                while (state.isAuto.value){
                    // The bound is fixed at 2 rather than taken from the list size: 0 goes to 1, 1
                    // to 2, and 2 back to 0.
                    if(pagerState.currentPage<2){
                        pagerState.animateScrollToPage(pagerState.currentPage+1)
                    }else{
                        pagerState.animateScrollToPage(0)
                    }
                    delay(2500)
                }
            }
        })
        // Children are layered in order: pager, ad, then button on top, all anchored to the
        // bottom.
        Box(modifier = Modifier.fillMaxSize()) {
            HorizontalPager(
                count = state.list.size,
                modifier=Modifier
                    .padding(bottom = if (state.hasAd()) 270.dp else 100.dp)
                    .fillMaxSize(),
                state = pagerState
                ) {page->
                val data=state.list[page]

                // Cropping fills the whole page without distortion, cutting edges off when aspect
                // ratios differ.
                Image(painter = painterResource(id = data.imageRes), contentDescription ="slider image" ,
                    modifier= Modifier.fillMaxSize(), contentScale = ContentScale.Crop)

                // Fades the bottom 150 dp of the image to white so the black text below stays
                // readable.
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp)
                    .align(Alignment.BottomCenter)
                    .background(Brush.verticalGradient(listOf(Color.Transparent,Color.White))))

                Column(
                    modifier= Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 30.dp, vertical = 0.dp)
                        .padding(bottom = if (state.hasAd()) 65.dp else 15.dp)
                        .align(Alignment.BottomCenter),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Text(text = stringResource(id = data.titleRes),modifier=Modifier.fillMaxWidth() , color = Color.Black, fontSize = 30.sp
                        , fontFamily = nt_Semibold, textAlign = TextAlign.Center)

                    Text(text = stringResource(id = data.descRes),modifier=Modifier.fillMaxWidth() , color = Color.Black, fontSize = 15.sp
                        , fontFamily = nt_Semibold, textAlign = TextAlign.Center)
                }
            }

            // Sits 70 dp up, between the pager text and the Continue button.
            YellowNativeAdView(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .padding(bottom = 70.dp)
                .align(Alignment.BottomCenter),ad = state.nativeAd.value)
            // Continue button
            Box(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 30.dp, vertical = 0.dp)
                .padding(bottom = 20.dp)
                .align(Alignment.BottomCenter)) {
                // The click is only forwarded; what Continue does is left to the listeners.
                GradientButton(stringResource(R.string.cont_str), Brush.verticalGradient(
                    gradientSelected
                ), modifier = Modifier
                    .fillMaxWidth()
                    .height(55.dp), fontSize = 20.sp, fontFamily = nt_Medium, onClick = {listeners.onClickContinue()})
            }
        }

    }
}
