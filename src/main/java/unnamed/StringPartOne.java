/*
 * Supplies one fixed fragment that LicenseKeyProvider splices into the modulus.
 */
package unnamed;

public final class StringPartOne implements KeyProvider {

	StringPartOne() {}

	@Override
	public final String getPart(){
		return "zk+EAbd3cvv/UeoIjGTVNN0O+FrAFaVhESGFS0bFuraEi2dKL0vDe";
	}

}
