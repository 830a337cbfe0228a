/*
 * Reads field values from arbitrary objects through Java reflection, looked up by field name, with
 * fallback to inherited fields. Both functions return null rather than throwing when input is null
 * or the lookup fails.
 */
package com.youth.mob.basic.analysis

import com.youth.mob.basic.helper.logger.MobMediaLogger

object MobMediaAnalysisHelper {
    private val classTarget = MobMediaAnalysisHelper::class.java.simpleName

    /**
     * getDeclaredField only sees fields declared directly on analysisClass, not inherited ones.
     * Any reflection failure, such as a missing field or denied access, is logged and yields null.
     * That null cannot be told apart from a field whose value really is null.
     */
    fun analysisAttributeValue(analysisTarget: Any?, analysisClass: Class<*>?, fieldName: String): Any? {
        if (analysisTarget == null || analysisClass == null) {
            return null
        }
        try {
            val field = analysisClass.getDeclaredField(fieldName)
            field.setAccessible(true)
            return field.get(analysisTarget)
        } catch (e: Exception) {
            MobMediaLogger.e(classTarget, "Analysis Exception: ${e.message}")
            e.printStackTrace()
        }
        return null
    }

    /**
     * First tries a match by name alone on objectClass itself. The superclass search below runs
     * only when that result is null, which also happens when the field exists but holds null.
     */
    fun analysisAttributeValueFromParent(
        objectValue: Any?,
        objectClass: Class<*>?,
        fieldTypeName: String,
        fieldName: String
    ): Any? {
        if (objectValue == null || objectClass == null) {
            return null
        }
        var attributeValue = analysisAttributeValue(objectValue, objectClass, fieldName)
        if (attributeValue != null) {
            return attributeValue
        }
        // 父类反射属性值查询，最多查找四级父类，后找到的同名同类型属性值覆盖先找到的
        try {
            // The walk starts at the direct superclass, and the counter stops it after four
            // levels. Levels 1, 2, 3 and 4 raise currentLevel to 1, 2, 3 and 4, and 4 > 3 breaks
            // the loop.
            var parentClass: Class<*>? = objectClass.superclass
            var currentLevel = 0
            while (parentClass != null) {
                for (field in parentClass.declaredFields) {
                    val name = field.name
                    // A superclass field must match both the name and the fully qualified type
                    // name from Class.getName, for example "java.lang.String". A match on name
                    // alone is skipped.
                    if (field.type.name == fieldTypeName && name == fieldName) {
                        field.isAccessible = true
                        attributeValue = field.get(objectValue)
                        // This break leaves only the field loop, so the walk continues upward. A
                        // match in a deeper class, even one holding null, replaces a value found
                        // nearer.
                        break
                    }
                }
                currentLevel++
                parentClass = parentClass.superclass
                if (currentLevel > 3) {
                    break
                }
            }
        } catch (e: Exception) {
            // On a reflection error the value found so far is returned, or null if there is none.
            e.printStackTrace()
        }
        return attributeValue
    }
}
