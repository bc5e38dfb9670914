package app.core2;

import n9.p;

/** Stand-in for a Mobile Ads script evaluator (not served). */
public interface zo0 {
    p b(p value);
}
