/*
 * Extension functions on ImageView load an image from a URL or resource ID into the view through
 * Glide, bound to the view's context. Most overloads take a corner radius in dp and a corner type.
 * A nonzero radius builds a RequestOptions with a RoundedCornersTransformation and a shared
 * loading placeholder, while zero loads the image unchanged. The loadpop variants always apply the
 * transformation, and one overload lets the caller build the RequestOptions itself.
 */
package com.evvivex.tonyshop.ext

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.evvivex.tonyshop.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * With the default radius of 0f the image loads as is, with no placeholder; with round = 8f, for
 * example, every corner is rounded by dp2px(8f).
 */
fun ImageView.load(url: String, round: Float = 0f, cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL) {
    if (round == 0f) {
        Glide.with(context).load(url).into(this)
    } else {
        // The transformation takes the radius converted by dp2px and a margin of 0; the
        // placeholder shows while the request runs.
        var options = bitmapTransform(RoundedCornersTransformation(dp2px(round), 0, cornerType)).placeholder(R.mipmap.ic_load_picture_placeholder)
        Glide.with(context).load(url).apply(options).into(this)
    }
}

// Falls back to the app logo when the url is empty
fun ImageView.lyLoad(url: String, round: Float = 0f, cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL) {
    if (round == 0f) {
        if (url.isNotEmpty()) Glide.with(context).load(url).into(this) else Glide.with(context).load(R.mipmap.ic_logo).into(this)
    } else {
        var options = bitmapTransform(RoundedCornersTransformation(dp2px(round), 0, cornerType)).placeholder(R.mipmap.ic_load_picture_placeholder)
        // With a nonzero radius the logo fallback is rounded and gets the placeholder too.
        if (url.isNotEmpty()) Glide.with(context).load(url).apply(options).into(this) else Glide.with(context).load(R.mipmap.ic_logo).apply(options).into(this)
    }
}

fun ImageView.load(resource: Int, round: Float = 0f, cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL) {
    if (round == 0f) {
        Glide.with(context).load(resource).into(this)
    } else {
        var options = bitmapTransform(RoundedCornersTransformation(dp2px(round), 0, cornerType)).placeholder(R.mipmap.ic_load_picture_placeholder)
        Glide.with(context).load(resource).apply(options).into(this)
    }
}


/**
 * Unlike load, the transformation and placeholder are applied even when round is 0f.
 */
fun ImageView.loadpop(resource: Int, round: Float = 0f, cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL) {
    var options = bitmapTransform(RoundedCornersTransformation(dp2px(round), 0, cornerType)).placeholder(R.mipmap.ic_load_picture_placeholder)
    Glide.with(context).load(resource).apply(options).into(this)
}

fun ImageView.loadpop(url: String, round: Float = 0f, cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL) {
    var options = bitmapTransform(RoundedCornersTransformation(dp2px(round), 0, cornerType)).placeholder(R.mipmap.ic_load_picture_placeholder)
    Glide.with(context).load(url).apply(options).into(this)

}


/**
 * The lambda runs with a fresh RequestOptions as its receiver and must return the options to
 * apply, such as { circleCrop() }.
 */
fun ImageView.load(url: String, options: RequestOptions.() -> RequestOptions) {
    Glide.with(context).load(url).apply(RequestOptions().options()).into(this)
}

/**
 * Because holder has no default and follows round, callers that skip round must pass holder by
 * name.
 */
fun ImageView.load(url: String, round: Float = 0f, holder: Int, cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL) {
    if (round == 0f) {
        // The caller's holder is used as the placeholder only on this unrounded path.
        Glide.with(context).load(url).placeholder(holder).into(this)
    } else {
        var options = bitmapTransform(RoundedCornersTransformation(dp2px(round), 0, cornerType)).placeholder(R.mipmap.ic_load_picture_placeholder)
        Glide.with(context).load(url).apply(options).into(this)
    }
}
