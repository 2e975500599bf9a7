/*
 * Finds by reflection the ViewModel class that a component names as a type argument of its generic
 * superclass. getViewModel starts at the owner's class, and getGenericClass walks up the
 * superclass chain, returning the first type argument that can be assigned to LifecycleViewModel.
 * The base LifecycleViewModel class itself counts as no match.
 */
package com.obvalia.baselogic.utils

import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import java.lang.reflect.ParameterizedType

object ClassUtil {
    // 沿继承链向上查找，返回父类泛型参数中第一个可赋值给 superClass 的类型
    private fun <T> getGenericClass(currentClass: Class<*>, superClass: Class<*>): Class<T>? {
        var sub: Class<*> = currentClass
        var sup: Class<*>? = currentClass.superclass
        while (sup != null && sub.name != sup.name) {
            val genericSuperclass = sub.genericSuperclass
            // Only generic superclasses are checked, never interfaces. For example, for class A :
            // Base<Foo, MyVm>, Foo is passed over if it is not a LifecycleViewModel, and MyVm is
            // returned.
            if (genericSuperclass is ParameterizedType) {
                val actualTypeArguments = genericSuperclass.actualTypeArguments
                for (type in actualTypeArguments) {
                    // Type arguments that are not plain classes, such as List<String>, are
                    // skipped here.
                    val clazz = type as? Class<T> ?: continue
                    if (superClass.isAssignableFrom(clazz)) {
                        return clazz
                    }
                }
            }
            sub = sup
            sup = sup.superclass
        }
        return null
    }

    fun <T> getViewModel(owner: Any): Class<T>? {
        val viewModelClass: Class<T>? =
            getGenericClass(owner.javaClass, LifecycleViewModel::class.java)
        // A bare LifecycleViewModel argument gives null, the same as finding none.
        if (viewModelClass == null || viewModelClass == LifecycleViewModel::class.java) {
            return null
        } else {
            return viewModelClass
        }
    }
}
