/**
 * A test addon that requires a.A.
 */
public class B extends A {

	/**
	 * Makes a.A a prerequisite, so A starts before B.
	 */
	public B(){
		required = new String[]{"a.A"};
	}
}
