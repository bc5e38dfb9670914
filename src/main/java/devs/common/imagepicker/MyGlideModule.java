package devs.common.imagepicker;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Declares no members; all behaviour comes from AppGlideModule.
 */
public class MyGlideModule extends AppGlideModule {

}
