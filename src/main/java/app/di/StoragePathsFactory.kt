/*
 * Hands dependency wiring the storage paths held by an AppModule.
 */
package app.di

import converter.StoragePaths
import di.AppModule

object StoragePathsFactory {
    @JvmStatic
    fun provide(module: AppModule): StoragePaths = module.storagePaths
}
