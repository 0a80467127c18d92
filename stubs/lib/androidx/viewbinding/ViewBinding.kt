// Stand-in for androidx.viewbinding (served only by Google's repository): the interface that generated bindings implement.
package androidx.viewbinding

import android.view.View

interface ViewBinding {
    val root: View
}
