package com.evvivex.tonyshop.ext

import android.app.Activity
import androidx.fragment.app.Fragment

//获取Activity传递IntExtra
fun Activity.getIntExtra(key:String): Int = intent.getIntExtra(key,-1)
//获取Activity传递Stringextra
fun Activity.getStringExtra(key:String):String = if (intent.getStringExtra(key)==null) "" else intent.getStringExtra(key)
//获取Activity传递BooleanExtra
fun Activity.getBooleanExtra(key:String): Boolean = intent.getBooleanExtra(key,false)
//获取Activity传递SerializableExtra
fun Activity.getSerializableExtra(key:String) = intent.getSerializableExtra(key)
//获取Fragment传递IntExtra
fun Fragment.getIntExtra(key:String): Int = activity!!.intent.getIntExtra(key,0)
//获取Fragment传递Stringextra
fun Fragment.getStringExtra(key:String):String = if (activity!!.intent.getStringExtra(key)==null) "" else activity!!.intent.getStringExtra(key)
//获取Fragment传递BooleanExtra
fun Fragment.getBooleanExtra(key:String): Boolean = activity!!.intent.getBooleanExtra(key,false)
//获取Fragment传递BooleanExtra
fun Fragment.getBooleanExtra(key:String, value: Boolean): Boolean = activity!!.intent.getBooleanExtra(key,value)
//获取Fragment传递SerializableExtra
fun Fragment.getSerializableExtra(key:String) = activity!!.intent.getSerializableExtra(key)
