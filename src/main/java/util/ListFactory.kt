package util

import android.os.Bundle
import androidx.core.os.bundleOf

/** The empty analytics bundle (androidx bundleOf) under the name ConverterProgressDialog calls. */
object ListFactory {
    fun emptyBundle(): Bundle = bundleOf()
}
