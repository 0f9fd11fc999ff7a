// Stand-in for JetpackMvvm's view isEmpty (me.hgj.jetpackmvvm), written from the app's callers.
package me.hgj.jetpackmvvm.ext.view

import android.widget.TextView

/** Whether the text, without surrounding blanks, is empty. */
fun TextView.isEmpty(): Boolean = text.toString().trim().isEmpty()
