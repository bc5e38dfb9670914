package n9;

import java.util.List;

import app.core2.zo0;

/** Stand-in for a Mobile Ads script function value (obfuscated n9.j_2; not served): type only. */
public interface j_2 extends p {
    p a(zo0 evaluator, List<p> args);
}
