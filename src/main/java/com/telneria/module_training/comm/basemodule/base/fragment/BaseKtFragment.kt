/*
 * Base fragment that inflates the layout from getLayoutId and hands the view to the subclass's
 * init from onViewCreated. It also offers overloads that build an explicit Intent to a given class
 * and start it, optionally with a Bundle, a request code, key/value pairs or transition
 * animations. The pair overloads turn pairs into extras through getBundleExtras.
 */
package com.telneria.module_training.comm.basemodule.base.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import java.io.Serializable

/**
 * @Desc 基类
 */
abstract class BaseKtFragment : Fragment() {

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(),container,false)
    }

    /**
     * A subclass overriding this must call super, or init never runs.
     */
    open override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
    }

    //initialize
    protected abstract fun init(view: View)



    fun switchToActivity(clazz: Class<*>) {
        val intent = Intent(activity, clazz)
        startActivity(intent)
    }

    fun switchToActivity(clazz: Class<*>, bundle: Bundle) {
        val intent = Intent(activity, clazz)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    fun switchToActivityForResult(clazz: Class<*>, requestCode: Int) {
        val intent = Intent(activity, clazz)
        startActivityForResult(intent, requestCode)
    }

    /**
     * Unlike the other Bundle overloads, this one accepts null and then starts the activity
     * without extras.
     */
    fun switchToActivityForResult(clazz: Class<*>, bundle: Bundle?, requestCode: Int) {
        val intent = Intent(activity, clazz)
        if (bundle != null) intent.putExtras(bundle)
        startActivityForResult(intent, requestCode)
    }

    fun switchToActivity(clazz: Class<*>, animIn: Int, animOut: Int) {
        val intent = Intent(activity, clazz)
        startActivity(intent)
        // The transition is applied right after startActivity. It is skipped when the fragment has
        // no activity.
        activity?.overridePendingTransition(animIn, animOut)
    }

    fun switchToActivity(clazz: Class<*>, bundle: Bundle, animIn: Int, animOut: Int) {
        val intent = Intent(activity, clazz)
        intent.putExtras(bundle)
        startActivity(intent)
        activity?.overridePendingTransition(animIn, animOut)
    }

    /**
     * Pairs with null values are dropped, so the target sees those keys as absent.
     */
    fun switchToActivity(clazz: Class<*>, vararg pairs: Pair<String, Any?>) {
        val intent = Intent(activity, clazz)
        intent.putExtras(getBundleExtras(pairs))
        startActivity(intent)
    }

    fun switchToActivityForResult(clazz: Class<*>, requestCode: Int, vararg pairs: Pair<String, Any?>) {
        val intent = Intent(activity, clazz)
        intent.putExtras(getBundleExtras(pairs))
        startActivityForResult(intent, requestCode)
    }

    /**
     * The branch is chosen by exact runtime class. Other values are stored as Serializable if
     * possible, else as Parcelable, else silently dropped. Serializable is checked first, so a
     * class that implements both is stored as Serializable. A repeated key keeps the last pair's
     * value.
     */
    private fun getBundleExtras(pairs: Array<out Pair<String, Any?>>): Bundle {
        val bundle = Bundle()
        for ((first, second) in pairs) {
            second?.let {
                when (second.javaClass) {
                    Int::class.javaObjectType -> bundle.putInt(first, second as Int)
                    String::class.java -> bundle.putString(first, second as String)
                    Float::class.java -> bundle.putFloat(first, second as Float)
                    Double::class.java -> bundle.putDouble(first, second as Double)
                    Long::class.java -> bundle.putLong(first, second as Long)
                    else -> {
                        if (Serializable::class.java.isAssignableFrom(second.javaClass)) {
                            bundle.putSerializable(first, second as Serializable)
                        } else if (Parcelable::class.java.isAssignableFrom(second.javaClass)) {
                            bundle.putParcelable(first, second as Parcelable)
                        }
                    }
                }
            }
        }
        return bundle
    }

}
