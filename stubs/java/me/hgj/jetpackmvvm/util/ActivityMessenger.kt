// Stand-in for JetpackMvvm's ActivityMessenger, GhostFragment and Intent/Activity helpers (me.hgj.jetpackmvvm), written from the app's callers.
package me.hgj.jetpackmvvm.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.Serializable
import kotlin.reflect.KClass

/** Starts activities with extras, and for a result delivered to a callback through a [GhostFragment]. */
object ActivityMessenger {

    /** The last request code handed out; each launch takes the next one. */
    var sRequestCode = 0

    fun startActivity(starter: Context, target: KClass<out Activity>, vararg params: Pair<String, Any?>) {
        val intent = Intent(starter, target.java).putExtras(*params)
        if (starter !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        starter.startActivity(intent)
    }

    inline fun <reified T : Activity> startActivityForResult(
        starter: FragmentActivity, vararg params: Pair<String, Any?>, noinline callback: (Intent?) -> Unit
    ) = startActivityForResult(starter, T::class.java, *params, callback = callback)

    /** Starts [target]; [callback] gets its result Intent, or null when it was not RESULT_OK. */
    fun startActivityForResult(
        starter: FragmentActivity, target: Class<out Activity>, vararg params: Pair<String, Any?>, callback: (Intent?) -> Unit
    ) {
        val fm = starter.supportFragmentManager
        val fragment = GhostFragment()
        fragment.init(++sRequestCode, Intent(starter, target).putExtras(*params)) {
            callback(it)
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        fm.beginTransaction().add(fragment, GhostFragment::class.java.simpleName).commitAllowingStateLoss()
    }
}

/**
 * A headless fragment: once added it starts its Intent for a result and hands the result Intent
 * (null unless RESULT_OK) to its callback; whoever added it removes it in that callback.
 */
class GhostFragment : Fragment() {

    private var requestCode = -1
    private var intent: Intent? = null
    private var callback: ((Intent?) -> Unit)? = null

    fun init(requestCode: Int, intent: Intent, callback: (Intent?) -> Unit) {
        this.requestCode = requestCode
        this.intent = intent
        this.callback = callback
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        intent?.let { startActivityForResult(it, requestCode) }
        intent = null
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != this.requestCode) return
        val cb = callback
        callback = null
        cb?.invoke(if (resultCode == Activity.RESULT_OK) data else null)
    }
}

/** Puts each pair as an extra; values are null, numbers, booleans, text, Parcelable, Serializable or Bundle. */
fun Intent.putExtras(vararg params: Pair<String, Any?>): Intent {
    for ((key, value) in params) {
        when (value) {
            null -> putExtra(key, null as String?)
            is Int -> putExtra(key, value)
            is Long -> putExtra(key, value)
            is Float -> putExtra(key, value)
            is Double -> putExtra(key, value)
            is Boolean -> putExtra(key, value)
            is Short -> putExtra(key, value)
            is Byte -> putExtra(key, value)
            is Char -> putExtra(key, value)
            is String -> putExtra(key, value)
            is CharSequence -> putExtra(key, value)
            is Bundle -> putExtra(key, value)
            is Parcelable -> putExtra(key, value)
            is Serializable -> putExtra(key, value)
            else -> throw IllegalArgumentException("Extra \"$key\" has unsupported type ${value.javaClass.name}")
        }
    }
    return this
}

/** Finishes with RESULT_OK and the pairs as the result's extras. */
fun Activity.finish(vararg params: Pair<String, Any?>) {
    setResult(Activity.RESULT_OK, Intent().putExtras(*params))
    finish()
}

inline fun <reified T : Activity> Activity.startActivity(vararg params: Pair<String, Any?>) =
    startActivity(T::class, *params)

inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) =
    startActivity(T::class, *params)

fun Activity.startActivity(target: KClass<out Activity>, vararg params: Pair<String, Any?>) =
    startActivity(Intent(this, target.java).putExtras(*params))

fun Fragment.startActivity(target: KClass<out Activity>, vararg params: Pair<String, Any?>) =
    startActivity(Intent(requireContext(), target.java).putExtras(*params))
