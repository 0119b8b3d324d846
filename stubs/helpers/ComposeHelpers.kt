// Stand-in: the shrinker's outlines of a layout node's composite key and content start.
@file:JvmName("ComposeHelpers")

package helpers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import compose.ComposerImpl
import composable.ComposableBlock
import uinode.KeyHashSetter

/** Stand-in: the shrinker's outline that stores a layout node's composite key hash. */
@Suppress("UNCHECKED_CAST")
fun updateCompositeKey(hash: Int, composer: ComposerImpl, value: Int, setter: KeyHashSetter) {
    composer.a.updateRememberedValue(hash)
    composer.a.apply(value, setter.setter as Any?.(Int) -> Unit)
}

/** Stand-in: the shrinker's outline that materializes a layout's modifier and opens its content group. */
@Suppress("UNCHECKED_CAST")
fun startContent(composer: ComposerImpl, content: ComposableBlock, same: ComposerImpl, changed: Int, key: Int) {
    val updater: Any = SkippableUpdater<Any>(composer.a)
    content.invokeMaterializer(updater, composer.a, changed)
    same.startReplaceableGroup(key)
}
