package cn.zalmevex.chat.recovery;

import org.bouncycastle.pqc.math.linearalgebra.GF2mField;
import org.bouncycastle.pqc.math.linearalgebra.PolynomialGF2mSmallM;

/**
 * Row i of B is x^(2i) mod f(x). Gauss-Jordan elimination over the field turns B into the
 * identity, and the same steps on inverse leave B^(-1) there.
 */
public class GaloisMatrixInverter {
	// the modulus f(x)
	public PolynomialGF2mSmallM modulus;
	// the coefficient field
	public GF2mField field;

	// the squares: row i holds x^(2i) mod f(x)
	public PolynomialGF2mSmallM[] powers;
	// the same row operations that turn the squaring matrix B into
	// the identity are performed on this matrix, which yields B^(-1)
	public PolynomialGF2mSmallM[] inverse;


	/**
	 * computePowers must run first, because the elimination reads powers.
	 */
	public GaloisMatrixInverter(GF2mField field, PolynomialGF2mSmallM modulus) {
		this.field = field;
		this.modulus = modulus;

		// compute the powers
		computePowers();

		// perform the gauss-jordan elimination
		gaussJordanEliminate();
	}

	/**
	 * Swap two rows of a matrix.
	 * @param matrix The matrix
	 * @param first The first row
	 * @param second And the second row
	 */
	public static void swapRows(PolynomialGF2mSmallM[] matrix, int first, int second) {
		PolynomialGF2mSmallM tmp = matrix[first];
		matrix[first] = matrix[second];
		matrix[second] = tmp;
	}

	/**
	 * Perform the Gauss-Jordan algorithm to get the identity matrix for the first half of
	 * the matrix. As both will share the same matrix, operations to the right half will
	 * result in the inverted matrix. No real inverting algorithms are used, only the 
	 * GJ eliminations are performed.
	 */
	private void gaussJordanEliminate() {
		int size = modulus.getDegree();
		PolynomialGF2mSmallM[] B = new PolynomialGF2mSmallM[size];
		
		// transform B to the identity by Gauss-Jordan elimination;
		// the same row operations on the second matrix give B^(-1)

		// copy the powers
		for (int i = size-1; i >= 0; i--) {
			B[i] = new PolynomialGF2mSmallM(powers[i]);
		}

		// create the matrix that becomes the inverse
		inverse = new PolynomialGF2mSmallM[size];
		for(int i = size-1; i >= 0; i--) inverse[i] = new PolynomialGF2mSmallM(field, i);

		// do it:
		for (int i = 0; i < size; i++) {
			// A zero pivot is replaced by swapping in a later row with a nonzero entry in column
			// i.
			if (B[i].getCoefficient(i) == 0) {
				// find a row we can swap to get a nonzero element
				boolean swapped = false;
				for (int j = i+1; j < size; j++) {
					if (B[j].getCoefficient(i) != 0) {
						swapRows(B, i, j);
						// The inverse rows are swapped together with B's, so both stay in step.
						swapRows(inverse, i, j);
						swapped = true;
						// Setting j to size ends the search after the first swap.
						j = size;
					}
				}
				// No nonzero pivot in this column means B is singular, and construction fails with
				// ArithmeticException.
				if (!swapped) {
					// we couldn't find an element to swap to, so B does not have full rank
					throw new ArithmeticException("Squaring matrix is not invertible.");
				}
			} 
				// get the field element at row i, column i
				int factor = B[i].getCoefficient(i);
				// if not 1, we want 1:
				int factorInv = field.inverse(factor);
				// B *= 1/factor
				B[i].multThisWithElement(factorInv);
				// A *= 1/factor
				inverse[i].multThisWithElement(factorInv);

				// B_i == 1 now, reduce the other elements
				for (int j = 0; j < size; j++) {
					if (j != i) {
						// Every row other than i is combined with row i scaled by its own column-i
						// entry. inverse receives the identical update.
						factor = B[j].getCoefficient(i);
						if (factor != 0) {
							PolynomialGF2mSmallM BiScaled = B[i].multWithElement(factor);
							PolynomialGF2mSmallM AiScaled = inverse[i].multWithElement(factor);
							B[j].addToThis(BiScaled);
							inverse[j].addToThis(AiScaled);
						}
					}
				}
			
		}

	}

	/**
	 * Computes x^(2i) mod f(x) for i = 0 .. size-1, where f(x) is the modulus,
	 * and stores it in the power array at index i.
	 */
	private void computePowers() {
		int size = modulus.getDegree();

		powers = new PolynomialGF2mSmallM[size];

		// for the first half x^(2i) has a degree below size and needs no reduction
		for (int i = 0; i < (size >> 1); i++) {
			// A coefficient array with only the top entry set represents x^(2i): i = 2 gives {0,
			// 0, 0, 0, 1}, which is x^4.
			int[] coeffs = new int[2*i+1];
			coeffs[2*i] = 1;
			powers[i] = new PolynomialGF2mSmallM(field, coeffs);
		}
		// From size/2 on, the degree 2i can reach size or more, so these powers are reduced mod
		// f(x). With size 4 and i = 2, this is x^4 mod f.
		for (int i = (size >> 1); i < size; i++) {
			int[] coeffs = new int[2*i+1];
			coeffs[2*i] = 1;
			PolynomialGF2mSmallM pi2 = new PolynomialGF2mSmallM(field, coeffs);
			powers[i] = pi2.mod(modulus);
		}	
	}

	/**
	 * Get the inverse of the squaring matrix.
	 * @return The inverted matrix.
	 */
	public PolynomialGF2mSmallM[] getInverse() {
		// Returns the internal array, so changes to it affect this object.
		return inverse;
	}

	/**
	 * Get the squares x^(2i) mod f(x).
	 * @return The powers
	 */
	public PolynomialGF2mSmallM[] getPowers() {
		return powers;
	}
}
