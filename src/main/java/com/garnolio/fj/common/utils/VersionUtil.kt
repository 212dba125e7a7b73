/*
 * Reads the installed package's version code and name from the package manager on every call.
 */
package com.garnolio.fj.common.utils

import androidx.core.content.pm.PackageInfoCompat
import com.garnolio.fj.App

object VersionUtil {
    private fun packageInfo() = App.instance.packageManager.getPackageInfo(App.instance.packageName, 0)

    fun getVersionCode(): Long = PackageInfoCompat.getLongVersionCode(packageInfo())

    fun getVersionName(): String? = packageInfo().versionName
}
