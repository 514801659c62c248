// Stand-in for Compose's AndroidViewBinding (androidx.compose.ui:ui-viewbinding is not served here):
// inflates the binding inside the served AndroidView and runs `update` on it.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {}
) {
    AndroidView(
        factory = { context ->
            val binding = factory(LayoutInflater.from(context), FrameLayout(context), false)
            // The root keeps its binding so that update can reach the bound views.
            binding.root.apply { tag = binding }
        },
        modifier = modifier,
        update = { root ->
            @Suppress("UNCHECKED_CAST")
            (root.tag as T).update()
        }
    )
}
