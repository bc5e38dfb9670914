package devs.common.imagepicker;

import v4.a_2;

/**
 * Declares no members; all behaviour comes from a_2.
 */
public class MyGlideModule extends a_2 {

}
