package com.dogwifhat.app

import compose.ComposerImpl

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.di.AppContentLambda
import app.di.InjectableActivity
import app.store.ProtocolStorage

/** The app's one activity: its content is the themed navigation host. */
class MainActivity : InjectableActivity() {
    /** The app's stored settings, set when the activity is injected. */
    @JvmField
    var basedStorage: ProtocolStorage? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content gets this activity, so what it builds can reach the activity and its
        // injected fields such as basedStorage.
        setContent { AppContentLambda(this, 1).invoke(ComposerImpl(currentComposer), 0) }
    }
}
