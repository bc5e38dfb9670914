package di

import android.app.Application
import converter.StoragePaths

/** What the app hands to its dependency container. */
class AppModule(val application: Application, val storagePaths: StoragePaths)
