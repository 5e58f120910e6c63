/*
 * Checks every generated view-binding class found in the databinding source folder. There must be
 * fifteen, and each one's static inflate must build a root view whose runtime class equals the
 * type its getRoot declares.
 */
package com.dalvolin.app

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import java.io.File

class BindingsTest : AppTest() {
    @Test
    fun eachBindingInflatesAndBindsItsLayout() {
        val inflater = LayoutInflater.from(Robolectric.buildActivity(LoginActivity::class.java).create().get())
        // The path is relative to the working directory, so this test has to run from the module
        // folder.
        val names = File("src/main/java/com/dalvolin/app/databinding").list()!!.map { it.removeSuffix(".java") }
        assertEquals(15, names.size)
        for (name in names) {
            val inflate = Class.forName("com.dalvolin.app.databinding.$name").getMethod("inflate", LayoutInflater::class.java)
            val binding = inflate.invoke(null, inflater) as ViewBinding
            assertEquals(name, binding.root.javaClass, inflate.returnType.getMethod("getRoot").returnType)
        }
    }
}
