/*
 * Supplies a second fixed fragment that LicenseKeyProvider splices into the modulus.
 */
package unnamed;

final class StringPartTwo implements KeyProvider {

	@Override
	public final String getPart(){
		return "yfpoaWwxPMEc7faetWfMKCwemGPB7opqw/HxKS7+v7OmV5n7TN+RBGnDDlJqvIo7DNN5dhke";
	}
}
