/*
 * Runs one fixed, branch-free sequence of AND, OR, XOR and complement operations over the integer
 * fields of a shared state object, rewriting many of them in place. The state is handed in once
 * through a constructor and kept in a; each call to a(byte[], byte[]) then reads and overwrites
 * its fields and touches neither array. Only bitwise operators appear, with no shifts or
 * arithmetic, so bit i of every result depends only on bit i of the inputs, and one call evaluates
 * the same boolean network on every bit position at once. Many fields are reused as temporaries
 * that are overwritten and reread within the call, so the statement order is the computation
 * itself: moving a line changes which value later lines see.
 */
package com.google.ads;

/**
 * Bitsliced boolean mixing step that updates the fields of the shared state in place.
 */
final class x
  implements q
{
  /**
   * Reference to the state object that every statement reads and writes through. It is assigned
   * only by the private constructor, and no data is kept in x itself, so any other holder of the
   * same object sees every change a call makes.
   */
  private p a;

  /**
   * Stores the given reference as is, with no copy and no check. A null state is accepted here and
   * only fails, with a NullPointerException, at the first field access inside a(byte[], byte[]).
   */
  private x(p state)
  {
    this.a = state;
  }

  /**
   * Package-visible constructor that delegates to the private one. The byte argument is never read
   * and only selects this overload, so every marker value yields an identical object bound to the
   * same state.
   */
  x(p state, byte marker)
  {
    this(state);
  }

  /**
   * Neither input nor output is read or written; the whole effect of a call is the change to the
   * state's fields. The body is straight-line code with no branches or loops, so every call does
   * the same work in the same order and its outcome depends only on the field values present on
   * entry. Fields such as T, R, E and m are updated by XOR with freshly derived values rather than
   * assigned, so their new value always depends on their old one.
   */
  @Override
  public final void a(byte[] input, byte[] output)
  {
    this.a.ap &= (this.a.I ^ 0xFFFFFFFF);
    this.a.ap ^= this.a.bJ;
    this.a.ap |= this.a.bb;
    this.a.ap ^= this.a.ar;
    // ap, built from I, bJ, bb and ar, is folded into am and then into T by XOR, so T has its old
    // bits flipped wherever the derived value holds a one. After this, ap and am are free to be
    // reused for new values.
    this.a.am = (this.a.ap ^ this.a.am);
    this.a.T = (this.a.am ^ this.a.T);
    this.a.bk |= this.a.c;
    this.a.bk ^= this.a.aQ;
    this.a.bk |= this.a.I;
    this.a.bk ^= this.a.bW;
    this.a.aS = (this.a.bk ^ this.a.aS);
    this.a.aS &= this.a.k;
    this.a.aS ^= this.a.bL;
    this.a.R = (this.a.aS ^ this.a.R);
    // aA is combined with bm and absorbed into E. Every read of E below uses this value until E is
    // XORed again with ci much further on.
    this.a.aA = (this.a.aA ^ this.a.bm);
    this.a.E = (this.a.aA ^ this.a.E);
    // aA is reused as a temporary: with E = 0b0110 and a = 0b0011 it becomes 0b0010. Its earlier
    // value is no longer needed because it was just absorbed into E.
    this.a.aA = (this.a.E & this.a.a);
    this.a.bm = (this.a.ak & (this.a.aA ^ 0xFFFFFFFF));
    this.a.aS = (this.a.ak & this.a.aA);
    // bL starts as the same product as aS on the line above and is narrowed by ac right away, so
    // the two fields only diverge from this point.
    this.a.bL = (this.a.ak & this.a.aA);
    this.a.bL = (this.a.ac & (this.a.bL ^ 0xFFFFFFFF));
    this.a.bk = (this.a.ac & this.a.aA);
    // bW is computed once and read by the next statements before being overwritten with ak & ~bW;
    // moving that reassignment earlier would change the values of aQ, am and ap built from it.
    this.a.bW = (this.a.a & (this.a.aA ^ 0xFFFFFFFF));
    this.a.aQ = (this.a.ak & (this.a.bW ^ 0xFFFFFFFF));
    // The same masked value ak & ~bW is written into aQ, am, ap and finally bW itself, because
    // each copy is then transformed differently and sharing one field would let those edits
    // interfere.
    this.a.am = (this.a.ak & (this.a.bW ^ 0xFFFFFFFF));
    this.a.am = (this.a.E ^ this.a.am);
    this.a.ap = (this.a.ak & (this.a.bW ^ 0xFFFFFFFF));
    this.a.ap = (this.a.aA ^ this.a.ap);
    this.a.ap |= this.a.ac;
    this.a.bW = (this.a.ak & (this.a.bW ^ 0xFFFFFFFF));
    this.a.ar = (this.a.E | this.a.ce);
    this.a.ar = (this.a.ch ^ this.a.ar);
    this.a.ar = (this.a.ar ^ this.a.M);
    // bJ is built from be, E, M, ch and g and finally XORed with ar, so ar must be computed before
    // this chain; ar is recycled immediately afterwards for a new value.
    this.a.bJ = (this.a.be & (this.a.E ^ 0xFFFFFFFF));
    this.a.bJ &= this.a.M;
    this.a.bJ = (this.a.ch ^ this.a.bJ);
    this.a.bJ &= (this.a.g ^ 0xFFFFFFFF);
    this.a.bJ = (this.a.ar ^ this.a.bJ);
    this.a.ar = (this.a.ce & (this.a.E ^ 0xFFFFFFFF));
    this.a.ar = (this.a.ah ^ this.a.ar);
    this.a.ar &= this.a.M;
    // aT = E | a is an intermediate read by aJ, bh, cg and bm below; it is overwritten with bm ^
    // ac only after all four have taken their copies.
    this.a.aT = (this.a.E | this.a.a);
    this.a.aJ = (this.a.ak & (this.a.aT ^ 0xFFFFFFFF));
    this.a.aJ = (this.a.aT ^ this.a.aJ);
    this.a.aJ = (this.a.ac & (this.a.aJ ^ 0xFFFFFFFF));
    this.a.bh = (this.a.ak & this.a.aT);
    this.a.bh = (this.a.E ^ this.a.bh);
    this.a.bk = (this.a.bh ^ this.a.bk);
    this.a.bk |= this.a.M;
    this.a.bh &= this.a.ac;
    this.a.cg = (this.a.aT | this.a.ac);
    this.a.bm = (this.a.aT ^ this.a.bm);
    this.a.aT = (this.a.bm ^ this.a.ac);
    // s holds E with the bits of a cleared; bW, bA, aS and bm all read it before s is narrowed by
    // ak, so those reads must stay ahead of that narrowing.
    this.a.s = (this.a.E & (this.a.a ^ 0xFFFFFFFF));
    this.a.bW = (this.a.s ^ this.a.bW);
    this.a.bW &= (this.a.ac ^ 0xFFFFFFFF);
    this.a.bW = (this.a.bX ^ this.a.bW);
    this.a.bA = (this.a.s ^ this.a.ak);
    this.a.bh = (this.a.bA ^ this.a.bh);
    this.a.bA = (this.a.s & (this.a.ac ^ 0xFFFFFFFF));
    this.a.bA = (this.a.bm ^ this.a.bA);
    this.a.bA |= this.a.M;
    this.a.aS = (this.a.s ^ this.a.aS);
    this.a.bm = (this.a.ak & this.a.s);
    this.a.bm = (this.a.aA ^ this.a.bm);
    this.a.bm = (this.a.ac & (this.a.bm ^ 0xFFFFFFFF));
    this.a.bm = (this.a.aS ^ this.a.bm);
    this.a.bm &= (this.a.M ^ 0xFFFFFFFF);
    this.a.bm = (this.a.aT ^ this.a.bm);
    this.a.s = (this.a.ak & this.a.s);
    // aT is reassigned to E ^ a just before s is XORed with it.
    this.a.aT = (this.a.E ^ this.a.a);
    this.a.s = (this.a.aT ^ this.a.s);
    this.a.ap = (this.a.s ^ this.a.ap);
    this.a.ap &= (this.a.M ^ 0xFFFFFFFF);
    this.a.aS = (this.a.ak & this.a.aT);
    this.a.aS = (this.a.aA ^ this.a.aS);
    this.a.aV = (this.a.ak & (this.a.aT ^ 0xFFFFFFFF));
    this.a.aV = (this.a.aA ^ this.a.aV);
    // aA runs through masks by M, g and o; the last step keeps only the bits of o where the chain
    // result is zero, so o = 0b1111 with a result of 0b0101 leaves aA = 0b1010.
    this.a.aA = (this.a.ai & (this.a.E ^ 0xFFFFFFFF));
    this.a.aA = (this.a.ai ^ this.a.aA);
    this.a.aA &= this.a.M;
    this.a.aA = (this.a.E ^ this.a.aA);
    this.a.aA &= (this.a.g ^ 0xFFFFFFFF);
    this.a.aA = (this.a.E ^ this.a.aA);
    this.a.aA = (this.a.o & (this.a.aA ^ 0xFFFFFFFF));
    // bR = a & ~E is the partner of s = E & ~a and of the earlier E & a in aA; together they split
    // the bits of E and a into disjoint classes, and the products below are built from these
    // pieces.
    this.a.bR = (this.a.a & (this.a.E ^ 0xFFFFFFFF));
    this.a.bO = (this.a.ak & this.a.bR);
    this.a.ao = (this.a.ac & (this.a.bO ^ 0xFFFFFFFF));
    this.a.ao = (this.a.am ^ this.a.ao);
    this.a.ao |= this.a.M;
    this.a.ao = (this.a.bh ^ this.a.ao);
    this.a.bO &= this.a.ac;
    this.a.bO = (this.a.aV ^ this.a.bO);
    // ak & bR is recomputed rather than reused because aV was overwritten in between; it is
    // recomputed once more below for the same reason.
    this.a.aV = (this.a.ak & this.a.bR);
    this.a.aV = (this.a.aT ^ this.a.aV);
    this.a.bL = (this.a.aV ^ this.a.bL);
    this.a.bL |= this.a.M;
    this.a.aV = (this.a.ak & this.a.bR);
    this.a.aV = (this.a.bR ^ this.a.aV);
    this.a.aV &= this.a.ac;
    this.a.aV = (this.a.s ^ this.a.aV);
    this.a.bA = (this.a.aV ^ this.a.bA);
    this.a.bA &= this.a.U;
    this.a.bA = (this.a.ao ^ this.a.bA);
    // br takes its update by XOR, and its new value is read at once by cf, ay and bA, so those
    // three statements must stay after this one.
    this.a.br = (this.a.bA ^ this.a.br);
    // With OR, any bit br sets in cf stays set until cf is XORed with aH further down.
    this.a.cf |= this.a.br;
    this.a.ay = (this.a.ay & (this.a.br ^ 0xFFFFFFFF));
    this.a.bA = (this.a.br | this.a.cb);
    this.a.ao = (this.a.ac & this.a.bR);
    this.a.ao = (this.a.bX ^ this.a.ao);
    this.a.ao &= (this.a.M ^ 0xFFFFFFFF);
    this.a.ao = (this.a.bO ^ this.a.ao);
    this.a.ao = (this.a.U & (this.a.ao ^ 0xFFFFFFFF));
    this.a.ao = (this.a.bm ^ this.a.ao);
    // j takes its update here, and the block that follows derives a family of products from j, bE,
    // bl and aL, each reading this new j.
    this.a.j = (this.a.ao ^ this.a.j);
    this.a.ao = (this.a.j & this.a.bE);
    this.a.bm = (this.a.ao & (this.a.bl ^ 0xFFFFFFFF));
    this.a.bO = (this.a.ao & (this.a.bl ^ 0xFFFFFFFF));
    this.a.bH = (this.a.ao ^ this.a.bH);
    // ao is reused: it first held j & bE for bm, bO and bH, and now holds j & ~bE for bX, aV and
    // the aL products.
    this.a.ao = (this.a.j & (this.a.bE ^ 0xFFFFFFFF));
    this.a.bX = (this.a.ao & (this.a.bl ^ 0xFFFFFFFF));
    this.a.bX = (this.a.ao ^ this.a.bX);
    this.a.aV = (this.a.ao ^ this.a.bl);
    this.a.s = (this.a.aL & (this.a.aV ^ 0xFFFFFFFF));
    this.a.aT = (this.a.aL & this.a.aV);
    this.a.aT = (this.a.bH ^ this.a.aT);
    this.a.ao = (this.a.ao & this.a.aL);
    this.a.ao = (this.a.bX ^ this.a.ao);
    // bX = bE ^ j; bV is XORed with it, and the updated bV is then split by aL into bh (bits
    // inside aL) and am (bits outside it).
    this.a.bX = (this.a.bE ^ this.a.j);
    this.a.bH = (this.a.bX & (this.a.aL ^ 0xFFFFFFFF));
    this.a.bV = (this.a.bX ^ this.a.bV);
    this.a.bh = (this.a.aL & this.a.bV);
    this.a.am = (this.a.aL & (this.a.bV ^ 0xFFFFFFFF));
    this.a.am = (this.a.j ^ this.a.am);
    this.a.aw = (this.a.bE | this.a.j);
    // aw is bE | j, so aw & ~j reduces to bE & ~j; for example bE = 0b1100 and j = 0b1010 give
    // 0b0100.
    this.a.bu = (this.a.aw & (this.a.j ^ 0xFFFFFFFF));
    this.a.bN = (this.a.aL | this.a.bu);
    this.a.bN = (this.a.aV ^ this.a.bN);
    this.a.ci = (this.a.bu ^ this.a.ci);
    // bu reads ci before ci is itself narrowed by aL on a later line; both end up holding the same
    // ci & aL at that point, but bu is then XORed with j.
    this.a.bu = (this.a.ci & this.a.aL);
    this.a.bu = (this.a.j ^ this.a.bu);
    this.a.ci &= this.a.aL;
    this.a.bm = (this.a.aw ^ this.a.bm);
    this.a.ci = (this.a.bm ^ this.a.ci);
    this.a.aI = (this.a.aw ^ this.a.aI);
    this.a.aI &= (this.a.aL ^ 0xFFFFFFFF);
    this.a.bm = (this.a.j & (this.a.bl ^ 0xFFFFFFFF));
    this.a.bm = (this.a.bE ^ this.a.bm);
    this.a.bm &= (this.a.aL ^ 0xFFFFFFFF);
    this.a.bm = (this.a.bV ^ this.a.bm);
    // bV is reassigned to bE & ~j once its previous value has fed bh and am; the uses below mask
    // it with ~bl before XORing.
    this.a.bV = (this.a.bE & (this.a.j ^ 0xFFFFFFFF));
    this.a.bO = (this.a.bV ^ this.a.bO);
    this.a.s = (this.a.bO ^ this.a.s);
    this.a.bO = (this.a.bV & (this.a.bl ^ 0xFFFFFFFF));
    this.a.bO = (this.a.aw ^ this.a.bO);
    this.a.bh = (this.a.bO ^ this.a.bh);
    this.a.bH = (this.a.bO ^ this.a.bH);
    this.a.bV = (this.a.bV & (this.a.bl ^ 0xFFFFFFFF));
    this.a.bV = (this.a.j ^ this.a.bV);
    this.a.cc = (this.a.bV ^ this.a.cc);
    this.a.bV = (this.a.j ^ this.a.bl);
    this.a.bV = (this.a.aL | this.a.bV);
    this.a.bV = (this.a.bX ^ this.a.bV);
    // aQ and ap close off the chain started at the top of the method; ap collects the M-masked
    // term and the ac-masked aQ.
    this.a.aQ = (this.a.bR ^ this.a.aQ);
    this.a.aQ = (this.a.ac & this.a.aQ);
    this.a.aQ = (this.a.aS ^ this.a.aQ);
    this.a.ap = (this.a.aQ ^ this.a.ap);
    // aQ is restarted from bw ^ E, reading bw before bw is reassigned a few lines later.
    this.a.aQ = (this.a.bw ^ this.a.E);
    this.a.aQ &= (this.a.M ^ 0xFFFFFFFF);
    this.a.aQ = (this.a.bw ^ this.a.aQ);
    this.a.aQ |= this.a.g;
    this.a.bw = (this.a.ai & (this.a.E ^ 0xFFFFFFFF));
    this.a.an = (this.a.bw ^ this.a.an);
    this.a.an |= this.a.g;
    this.a.aS = (this.a.bw & this.a.M);
    this.a.aS = (this.a.ch ^ this.a.aS);
    this.a.aS |= this.a.g;
    this.a.aS = (this.a.bw ^ this.a.aS);
    this.a.aS = (this.a.o & this.a.aS);
    this.a.aS = (this.a.bJ ^ this.a.aS);
    // aS becomes a pivot: the run of statements below splits it against P, af and d into many
    // masked products, and several fields are then XORed with those products.
    this.a.aS ^= this.a.H;
    this.a.ci &= (this.a.aS ^ 0xFFFFFFFF);
    this.a.ci = (this.a.bH ^ this.a.ci);
    // bH = aS & ~P is read by bJ, then bH ^ af is pushed into n before bH is replaced by P | aS.
    this.a.bH = (this.a.aS & (this.a.P ^ 0xFFFFFFFF));
    this.a.bJ = (this.a.af & this.a.bH);
    this.a.bH = (this.a.bH ^ this.a.af);
    this.a.n = (this.a.bH ^ this.a.n);
    this.a.cc |= this.a.aS;
    this.a.bH = (this.a.P | this.a.aS);
    this.a.bw = (this.a.af & (this.a.bH ^ 0xFFFFFFFF));
    this.a.bw = (this.a.aS ^ this.a.bw);
    this.a.bw &= this.a.d;
    this.a.ch = (this.a.af & this.a.bH);
    this.a.bR = (this.a.af & (this.a.bH ^ 0xFFFFFFFF));
    this.a.bX = (this.a.d & (this.a.bR ^ 0xFFFFFFFF));
    this.a.bX = (this.a.by ^ this.a.bX);
    // by = (P | aS) & ~aS, which reduces to P & ~aS.
    this.a.by = (this.a.bH & (this.a.aS ^ 0xFFFFFFFF));
    this.a.bO = (this.a.bH ^ this.a.af);
    this.a.aw = (this.a.d | this.a.bO);
    this.a.bB = (this.a.bH ^ this.a.bB);
    this.a.bw = (this.a.bB ^ this.a.bw);
    // bB = aS & P; with aS & ~P and P & ~aS from above, P and aS are now split into three disjoint
    // parts.
    this.a.bB = (this.a.aS & this.a.P);
    this.a.aV = (this.a.d | this.a.bB);
    this.a.aW = (this.a.bB ^ this.a.af);
    this.a.aW ^= this.a.d;
    // bI = aS & ~bB reduces to aS & ~P; it feeds bJ, au and bU before being overwritten with d &
    // ~bU.
    this.a.bI = (this.a.aS & (this.a.bB ^ 0xFFFFFFFF));
    this.a.bJ = (this.a.bI ^ this.a.bJ);
    this.a.au = (this.a.bI ^ this.a.au);
    this.a.au = (this.a.d | this.a.au);
    this.a.au = (this.a.af ^ this.a.au);
    this.a.bU = (this.a.bI ^ this.a.bU);
    this.a.bI = (this.a.d & (this.a.bU ^ 0xFFFFFFFF));
    // bc = P ^ aS. bZ and bU both read af & bc before bc is narrowed by ~bc and af, so this order
    // must hold.
    this.a.bc = (this.a.P ^ this.a.aS);
    this.a.ch = (this.a.bc ^ this.a.ch);
    this.a.ch = (this.a.d | this.a.ch);
    this.a.bZ = (this.a.af & this.a.bc);
    this.a.bZ = (this.a.bB ^ this.a.bZ);
    this.a.bZ &= (this.a.d ^ 0xFFFFFFFF);
    this.a.bZ = (this.a.bU ^ this.a.bZ);
    this.a.bU = (this.a.af & this.a.bc);
    this.a.bU = (this.a.by ^ this.a.bU);
    this.a.bU = (this.a.d & (this.a.bU ^ 0xFFFFFFFF));
    this.a.bc = (this.a.af & (this.a.bc ^ 0xFFFFFFFF));
    this.a.bc = (this.a.bH ^ this.a.bc);
    this.a.bc = (this.a.d | this.a.bc);
    this.a.bc = (this.a.bR ^ this.a.bc);
    // aB absorbs aS by XOR, and the new aB is read by ch and bx.
    this.a.aB = (this.a.aS ^ this.a.aB);
    this.a.ch = (this.a.aB ^ this.a.ch);
    this.a.bx = (this.a.aB ^ this.a.bx);
    this.a.bu = (this.a.aS | this.a.bu);
    this.a.bu = (this.a.ao ^ this.a.bu);
    this.a.ao = (this.a.d & (this.a.aS ^ 0xFFFFFFFF));
    this.a.ao = (this.a.bJ ^ this.a.ao);
    this.a.s &= (this.a.aS ^ 0xFFFFFFFF);
    this.a.s = (this.a.aT ^ this.a.s);
    this.a.am &= (this.a.aS ^ 0xFFFFFFFF);
    this.a.am = (this.a.bV ^ this.a.am);
    // af & ~aS and aS share no bits, so XORing them equals aS | af; with aS = 0b1100 and af =
    // 0b1010 the first step gives 0b0010 and the second 0b1110.
    this.a.bV = (this.a.af & (this.a.aS ^ 0xFFFFFFFF));
    this.a.bV = (this.a.aS ^ this.a.bV);
    this.a.bU = (this.a.bV ^ this.a.bU);
    this.a.bV = (this.a.d | this.a.bV);
    this.a.bh &= (this.a.aS ^ 0xFFFFFFFF);
    this.a.bh = (this.a.bm ^ this.a.bh);
    this.a.aI = (this.a.aS | this.a.aI);
    this.a.aI = (this.a.bN ^ this.a.aI);
    // A second chain starts from E, ax, be and ai. ax and be are read with their entry values
    // before ax is masked by ~E and overwritten; be keeps its value until it is rebuilt further
    // on.
    this.a.bN = (this.a.ax & (this.a.E ^ 0xFFFFFFFF));
    this.a.bN = (this.a.ah ^ this.a.bN);
    this.a.ah = (this.a.bN & this.a.M);
    this.a.at = (this.a.bN ^ this.a.at);
    this.a.bN = (this.a.be & (this.a.E ^ 0xFFFFFFFF));
    this.a.bN = (this.a.ce ^ this.a.bN);
    this.a.ah = (this.a.bN ^ this.a.ah);
    this.a.ah |= this.a.g;
    this.a.ax = (this.a.ax & (this.a.E ^ 0xFFFFFFFF));
    this.a.ax = (this.a.be ^ this.a.ax);
    this.a.ax &= this.a.M;
    // ce = E ^ ak feeds cg and aJ; this is the last read of ak before ak itself is updated.
    this.a.ce = (this.a.E ^ this.a.ak);
    this.a.cg = (this.a.ce ^ this.a.cg);
    this.a.bL = (this.a.cg ^ this.a.bL);
    this.a.aJ = (this.a.ce ^ this.a.aJ);
    this.a.bk = (this.a.aJ ^ this.a.bk);
    this.a.bk = (this.a.U & (this.a.bk ^ 0xFFFFFFFF));
    this.a.bk = (this.a.ap ^ this.a.bk);
    // l takes its update from bk, which combines aJ, the U mask and ap.
    this.a.l = (this.a.bk ^ this.a.l);
    this.a.bk = (this.a.E | this.a.ai);
    this.a.bk = (this.a.aO ^ this.a.bk);
    this.a.ar = (this.a.bk ^ this.a.ar);
    this.a.ax = (this.a.bk ^ this.a.ax);
    this.a.ah ^= this.a.ax;
    this.a.ax = (this.a.E | this.a.ai);
    this.a.ax = (this.a.w ^ this.a.ax);
    this.a.ax &= (this.a.M ^ 0xFFFFFFFF);
    this.a.ax |= this.a.g;
    this.a.ax = (this.a.ar ^ this.a.ax);
    this.a.ax = (this.a.o & (this.a.ax ^ 0xFFFFFFFF));
    this.a.ar = (this.a.E | this.a.be);
    this.a.ar = (this.a.M & this.a.ar);
    this.a.ar = (this.a.bN ^ this.a.ar);
    this.a.aQ = (this.a.ar ^ this.a.aQ);
    this.a.aA = (this.a.aQ ^ this.a.aA);
    // D is updated from aA; aA is reused for T ^ D at once, and the block below splits D against
    // T, aR, br, bj, bP and L.
    this.a.D = (this.a.aA ^ this.a.D);
    this.a.aA = (this.a.T ^ this.a.D);
    this.a.aR = (this.a.D | this.a.aR);
    this.a.aR = (this.a.av ^ this.a.aR);
    // aR is split by br into aR & ~br and br & ~aR. Both read the old aR, so av must be computed
    // first; the two results share no set bits.
    this.a.av = (this.a.aR & (this.a.br ^ 0xFFFFFFFF));
    this.a.aR = (this.a.br & (this.a.aR ^ 0xFFFFFFFF));
    this.a.bj &= (this.a.D ^ 0xFFFFFFFF);
    this.a.bj = (this.a.bg ^ this.a.bj);
    this.a.av = (this.a.bj ^ this.a.av);
    this.a.I = (this.a.av ^ this.a.I);
    this.a.aR = (this.a.bj ^ this.a.aR);
    this.a.bT = (this.a.aR ^ this.a.bT);
    this.a.bP &= (this.a.D ^ 0xFFFFFFFF);
    this.a.bP = (this.a.aH ^ this.a.bP);
    this.a.aH = (this.a.bP & (this.a.br ^ 0xFFFFFFFF));
    this.a.bP = (this.a.br & (this.a.bP ^ 0xFFFFFFFF));
    // bj and av receive the same value here and are changed separately later.
    this.a.aR = (this.a.T & (this.a.D ^ 0xFFFFFFFF));
    this.a.bj = (this.a.aR & (this.a.L ^ 0xFFFFFFFF));
    this.a.av = (this.a.aR & (this.a.L ^ 0xFFFFFFFF));
    this.a.bg = (this.a.T & this.a.D);
    this.a.aQ = (this.a.D & (this.a.bg ^ 0xFFFFFFFF));
    this.a.ar = (this.a.L | this.a.aQ);
    this.a.bN = (this.a.D | this.a.T);
    this.a.bN &= (this.a.D ^ 0xFFFFFFFF);
    // bd is ORed with D and XORed with bq, then used twice: through aH into ak, and through bP
    // into aa.
    this.a.bd |= this.a.D;
    this.a.bd = (this.a.bq ^ this.a.bd);
    this.a.aH = (this.a.bd ^ this.a.aH);
    // ak takes its update; it is not read again in this call.
    this.a.ak = (this.a.aH ^ this.a.ak);
    this.a.bP = (this.a.bd ^ this.a.bP);
    this.a.aa = (this.a.bP ^ this.a.aa);
    this.a.bP = (this.a.D & (this.a.T ^ 0xFFFFFFFF));
    // bs and aq are built up and folded into aj, which then drives a large block of products with
    // p, x, F and h.
    this.a.bs = (this.a.E ^ this.a.bs);
    this.a.aq = (this.a.bs ^ this.a.aq);
    this.a.aq &= (this.a.M ^ 0xFFFFFFFF);
    this.a.aq = (this.a.bW ^ this.a.aq);
    this.a.aq = (this.a.U & this.a.aq);
    this.a.aq = (this.a.bL ^ this.a.aq);
    this.a.aj = (this.a.aq ^ this.a.aj);
    this.a.aq = (this.a.F | this.a.aj);
    this.a.bL = (this.a.p & (this.a.aj ^ 0xFFFFFFFF));
    this.a.bW = (this.a.p & (this.a.aj ^ 0xFFFFFFFF));
    this.a.bs = (this.a.p & this.a.aj);
    this.a.bs = (this.a.F & (this.a.bs ^ 0xFFFFFFFF));
    this.a.bD = (this.a.aj ^ this.a.bD);
    // bd = aj & ~x, so aj & ~bd reduces to aj & x, the same value ap receives a few lines later.
    this.a.bd = (this.a.aj & (this.a.x ^ 0xFFFFFFFF));
    this.a.aH = (this.a.p & this.a.bd);
    this.a.bq = (this.a.aj & (this.a.bd ^ 0xFFFFFFFF));
    this.a.bk = (this.a.F & (this.a.bq ^ 0xFFFFFFFF));
    this.a.aO = (this.a.p & (this.a.bd ^ 0xFFFFFFFF));
    this.a.aO = (this.a.bd ^ this.a.aO);
    this.a.ap = (this.a.aj & this.a.x);
    this.a.aJ = (this.a.ap ^ this.a.p);
    this.a.aq = (this.a.aJ ^ this.a.aq);
    this.a.aJ &= this.a.F;
    this.a.ce = (this.a.p & this.a.aj);
    this.a.cg = (this.a.p & (this.a.aj ^ 0xFFFFFFFF));
    this.a.cg &= this.a.F;
    this.a.cg = (this.a.bK ^ this.a.cg);
    this.a.cg = (this.a.h & (this.a.cg ^ 0xFFFFFFFF));
    this.a.bK = (this.a.p & (this.a.aj ^ 0xFFFFFFFF));
    this.a.bK = (this.a.bd ^ this.a.bK);
    this.a.bd = (this.a.p & this.a.aj);
    this.a.bd = (this.a.ap ^ this.a.bd);
    this.a.bm = (this.a.bd & this.a.F);
    this.a.aT = (this.a.bd & (this.a.F ^ 0xFFFFFFFF));
    this.a.aT = (this.a.bd ^ this.a.aT);
    this.a.aT = (this.a.h & this.a.aT);
    // ORing in N sets every bit of aT that is set in N before aT is combined with bJ and XORed
    // into G.
    this.a.aT |= this.a.N;
    this.a.bd = (this.a.p & this.a.aj);
    this.a.bJ = (this.a.p & (this.a.aj ^ 0xFFFFFFFF));
    this.a.bJ = (this.a.ap ^ this.a.bJ);
    this.a.bJ &= this.a.F;
    this.a.bJ = (this.a.bD ^ this.a.bJ);
    this.a.bJ = (this.a.h & this.a.bJ);
    this.a.bD = (this.a.x ^ this.a.aj);
    this.a.bd = (this.a.bD ^ this.a.bd);
    this.a.bd &= (this.a.F ^ 0xFFFFFFFF);
    this.a.bd = (this.a.bK ^ this.a.bd);
    this.a.ap = (this.a.p & (this.a.bD ^ 0xFFFFFFFF));
    this.a.ap &= this.a.F;
    this.a.bL = (this.a.bD ^ this.a.bL);
    this.a.bm = (this.a.bL ^ this.a.bm);
    this.a.bm = (this.a.h & this.a.bm);
    this.a.bm = (this.a.aq ^ this.a.bm);
    this.a.aJ = (this.a.bD ^ this.a.aJ);
    this.a.bG = (this.a.aJ ^ this.a.bG);
    this.a.aJ = (this.a.aj & (this.a.bg ^ 0xFFFFFFFF));
    this.a.bD = (this.a.x & (this.a.aj ^ 0xFFFFFFFF));
    this.a.aq = (this.a.F & (this.a.bD ^ 0xFFFFFFFF));
    this.a.aq = (this.a.bK ^ this.a.aq);
    this.a.aq = (this.a.h & this.a.aq);
    this.a.bW = (this.a.bD ^ this.a.bW);
    this.a.bK = (this.a.F & (this.a.bW ^ 0xFFFFFFFF));
    this.a.bK = (this.a.bq ^ this.a.bK);
    this.a.aq = (this.a.bK ^ this.a.aq);
    this.a.aq &= (this.a.N ^ 0xFFFFFFFF);
    this.a.aq = (this.a.bm ^ this.a.aq);
    // Y is updated from aq after aq has been masked by ~N and XORed with bm.
    this.a.Y = (this.a.aq ^ this.a.Y);
    this.a.bW = (this.a.F & (this.a.bW ^ 0xFFFFFFFF));
    this.a.bW = (this.a.aO ^ this.a.bW);
    this.a.cg = (this.a.bW ^ this.a.cg);
    this.a.bW = (this.a.bD | this.a.aj);
    this.a.ce = (this.a.bW ^ this.a.ce);
    this.a.bs = (this.a.ce ^ this.a.bs);
    this.a.bs = (this.a.h & this.a.bs);
    this.a.bs = (this.a.bk ^ this.a.bs);
    this.a.bs |= this.a.N;
    this.a.bs = (this.a.bG ^ this.a.bs);
    // bs picks up C by XOR; this value is kept for the later masks with ai and g.
    this.a.bs ^= this.a.C;
    this.a.aH = (this.a.bW ^ this.a.aH);
    this.a.ap = (this.a.aH ^ this.a.ap);
    this.a.bJ = (this.a.ap ^ this.a.bJ);
    this.a.bJ &= (this.a.N ^ 0xFFFFFFFF);
    this.a.bJ = (this.a.cg ^ this.a.bJ);
    // ac is updated here; the products with a further down read this new ac.
    this.a.ac = (this.a.bJ ^ this.a.ac);
    this.a.bJ = (this.a.p & this.a.bD);
    this.a.bJ = (this.a.bD ^ this.a.bJ);
    this.a.bJ = (this.a.h & (this.a.bJ ^ 0xFFFFFFFF));
    this.a.bJ = (this.a.bd ^ this.a.bJ);
    this.a.aT = (this.a.bJ ^ this.a.aT);
    this.a.G = (this.a.aT ^ this.a.G);
    // be is rebuilt from E, ai, M and g, XORed with at and then with ax, and the result flows into
    // ad.
    this.a.be &= (this.a.E ^ 0xFFFFFFFF);
    this.a.be = (this.a.ai ^ this.a.be);
    this.a.be &= this.a.M;
    this.a.be |= this.a.g;
    this.a.be = (this.a.at ^ this.a.be);
    this.a.ax = (this.a.be ^ this.a.ax);
    this.a.ad = (this.a.ax ^ this.a.ad);
    // W drops the bits set in ad, and aN keeps the bits of ad where aN was zero; both read the ad
    // just written.
    this.a.W &= (this.a.ad ^ 0xFFFFFFFF);
    this.a.aN = (this.a.ad & (this.a.aN ^ 0xFFFFFFFF));
    this.a.ax = (this.a.E | this.a.ai);
    this.a.ax = (this.a.M & (this.a.ax ^ 0xFFFFFFFF));
    this.a.an = (this.a.ax ^ this.a.an);
    this.a.an = (this.a.o & this.a.an);
    this.a.an = (this.a.ah ^ this.a.an);
    // Z is updated; bM and the whole block below read this new Z.
    this.a.Z = (this.a.an ^ this.a.Z);
    this.a.bM = (this.a.Z ^ this.a.bM);
    this.a.an = (this.a.f | this.a.Z);
    this.a.ah = (this.a.B | this.a.an);
    this.a.ah = (this.a.br | this.a.ah);
    this.a.an = (this.a.B | this.a.an);
    // ax is built in two steps as Z & ~f; be and at copy it before masking with ~B and ~br
    // respectively.
    this.a.ax = this.a.Z;
    this.a.ax &= (this.a.f ^ 0xFFFFFFFF);
    this.a.be = this.a.ax;
    this.a.be &= (this.a.B ^ 0xFFFFFFFF);
    this.a.at = this.a.ax;
    this.a.at &= (this.a.br ^ 0xFFFFFFFF);
    this.a.aT = (this.a.ax ^ this.a.B);
    this.a.aT = (this.a.aT ^ this.a.br);
    this.a.bJ = this.a.Z;
    // Because ax is Z & ~f, Z & ~ax reduces to Z & f; with Z = 0b1110 and f = 0b1010, ax = 0b0100
    // and bJ = 0b1010.
    this.a.bJ &= (this.a.ax ^ 0xFFFFFFFF);
    this.a.bd = (this.a.br | this.a.bJ);
    this.a.bd = (this.a.Z ^ this.a.bd);
    this.a.bD = (this.a.bJ ^ this.a.B);
    this.a.bD &= (this.a.br ^ 0xFFFFFFFF);
    this.a.bD = (this.a.cb ^ this.a.bD);
    this.a.an = (this.a.bJ ^ this.a.an);
    this.a.an &= (this.a.br ^ 0xFFFFFFFF);
    this.a.an = (this.a.Z ^ this.a.an);
    this.a.bJ = this.a.ax;
    this.a.bJ &= (this.a.B ^ 0xFFFFFFFF);
    // cb holds B | ax only long enough for ay to absorb it, then is reused for Z & ~B.
    this.a.cb = (this.a.B | this.a.ax);
    this.a.ay = (this.a.cb ^ this.a.ay);
    this.a.cb = this.a.Z;
    this.a.cb &= (this.a.B ^ 0xFFFFFFFF);
    this.a.cg = this.a.Z;
    this.a.cg &= this.a.f;
    this.a.ap = (this.a.f ^ this.a.Z);
    this.a.aH = this.a.ap;
    this.a.aH &= (this.a.B ^ 0xFFFFFFFF);
    this.a.aH = (this.a.cg ^ this.a.aH);
    this.a.cf = (this.a.aH ^ this.a.cf);
    this.a.aH = this.a.ap;
    this.a.aH &= (this.a.B ^ 0xFFFFFFFF);
    this.a.aH = (this.a.ax ^ this.a.aH);
    this.a.cb = (this.a.ap ^ this.a.cb);
    this.a.cb |= this.a.br;
    this.a.ax = this.a.f;
    // ax is reassigned to f & ~Z, so the later cg = ax | Z equals f | Z.
    this.a.ax &= (this.a.Z ^ 0xFFFFFFFF);
    this.a.cg = (this.a.B | this.a.ax);
    this.a.cg = (this.a.ap ^ this.a.cg);
    this.a.cb = (this.a.cg ^ this.a.cb);
    this.a.cg = (this.a.B | this.a.ax);
    this.a.cg = (this.a.f ^ this.a.cg);
    this.a.bW = (this.a.br | this.a.cg);
    this.a.at = (this.a.cg ^ this.a.at);
    this.a.cg = (this.a.ax | this.a.Z);
    // cg & ~B is recomputed three times and each copy goes a different way: into bA and ah, into
    // bW through Z, and into bG through ap and br.
    this.a.bG = (this.a.cg & (this.a.B ^ 0xFFFFFFFF));
    this.a.bA = (this.a.bG ^ this.a.bA);
    this.a.ah = (this.a.bG ^ this.a.ah);
    this.a.bG = (this.a.cg & (this.a.B ^ 0xFFFFFFFF));
    this.a.bG = (this.a.Z ^ this.a.bG);
    this.a.bW = (this.a.bG ^ this.a.bW);
    this.a.bG = (this.a.cg & (this.a.B ^ 0xFFFFFFFF));
    this.a.bG = (this.a.ap ^ this.a.bG);
    this.a.bG |= this.a.br;
    this.a.bJ = (this.a.cg ^ this.a.bJ);
    this.a.bG = (this.a.bJ ^ this.a.bG);
    this.a.bJ = (this.a.ax & (this.a.B ^ 0xFFFFFFFF));
    this.a.bJ = (this.a.ap ^ this.a.bJ);
    this.a.bJ |= this.a.br;
    this.a.bJ = (this.a.bM ^ this.a.bJ);
    this.a.be = (this.a.ax ^ this.a.be);
    this.a.be ^= this.a.br;
    // b takes r & ~b from its own old value; z then keeps the bits of H outside it, with H still
    // holding its entry value.
    this.a.b = (this.a.r & (this.a.b ^ 0xFFFFFFFF));
    this.a.z = (this.a.b & (this.a.z ^ 0xFFFFFFFF));
    this.a.z = (this.a.H & (this.a.z ^ 0xFFFFFFFF));
    this.a.aC = (this.a.z ^ this.a.aC);
    this.a.aC |= this.a.al;
    this.a.aC = (this.a.aZ ^ this.a.aC);
    // m takes its first update; e, bi, bQ, u, ba and bz are combined with it below. m is XORed a
    // second time later, and these lines see only the first update.
    this.a.m = (this.a.aC ^ this.a.m);
    this.a.aC = (this.a.m & (this.a.aX ^ 0xFFFFFFFF));
    this.a.aC &= (this.a.K ^ 0xFFFFFFFF);
    this.a.aZ = (this.a.m & this.a.e);
    this.a.aZ = (this.a.u ^ this.a.aZ);
    this.a.z = (this.a.e ^ this.a.m);
    // H is reused as a temporary; its entry value was last read for aS and z.
    this.a.H = (this.a.m & (this.a.bi ^ 0xFFFFFFFF));
    this.a.H = (this.a.bi ^ this.a.H);
    this.a.H |= this.a.K;
    this.a.b = (this.a.m & this.a.e);
    this.a.b = (this.a.as ^ this.a.b);
    this.a.as = (this.a.m & (this.a.bQ ^ 0xFFFFFFFF));
    this.a.as = (this.a.bi ^ this.a.as);
    this.a.r = (this.a.as | this.a.K);
    this.a.r = (this.a.z ^ this.a.r);
    this.a.as |= this.a.K;
    this.a.as = (this.a.b ^ this.a.as);
    this.a.as |= this.a.C;
    this.a.b = (this.a.m & (this.a.u ^ 0xFFFFFFFF));
    this.a.b = (this.a.aU ^ this.a.b);
    this.a.H = (this.a.b ^ this.a.H);
    this.a.ba = (this.a.m & this.a.ba);
    this.a.ba |= this.a.K;
    this.a.b = (this.a.m & (this.a.e ^ 0xFFFFFFFF));
    this.a.b = (this.a.bQ ^ this.a.b);
    this.a.ba = (this.a.b ^ this.a.ba);
    this.a.as = (this.a.ba ^ this.a.as);
    this.a.bz = (this.a.m & (this.a.bz ^ 0xFFFFFFFF));
    this.a.bz = (this.a.aX ^ this.a.bz);
    this.a.aC = (this.a.bz ^ this.a.aC);
    this.a.bz = (this.a.m & (this.a.bQ ^ 0xFFFFFFFF));
    this.a.bz &= (this.a.K ^ 0xFFFFFFFF);
    this.a.bz = (this.a.aZ ^ this.a.bz);
    this.a.bz &= (this.a.C ^ 0xFFFFFFFF);
    this.a.bz = (this.a.r ^ this.a.bz);
    this.a.bQ = (this.a.m & this.a.bQ);
    this.a.bQ = (this.a.bi ^ this.a.bQ);
    this.a.az = (this.a.bQ ^ this.a.az);
    this.a.az |= this.a.C;
    this.a.az = (this.a.H ^ this.a.az);
    // al is updated from (ag & ~az) ^ as; the block after it works on al, F, N and ad.
    this.a.H = (this.a.ag & (this.a.az ^ 0xFFFFFFFF));
    this.a.H = (this.a.as ^ this.a.H);
    this.a.al = (this.a.H ^ this.a.al);
    this.a.H = (this.a.F & (this.a.al ^ 0xFFFFFFFF));
    this.a.bi = (this.a.N & (this.a.H ^ 0xFFFFFFFF));
    this.a.r = (this.a.H ^ this.a.N);
    this.a.r &= (this.a.ad ^ 0xFFFFFFFF);
    this.a.aZ = (this.a.N & this.a.H);
    this.a.aZ &= (this.a.ad ^ 0xFFFFFFFF);
    this.a.aZ = (this.a.H ^ this.a.aZ);
    this.a.aX = (this.a.F & (this.a.H ^ 0xFFFFFFFF));
    this.a.ba = (this.a.N & (this.a.aX ^ 0xFFFFFFFF));
    this.a.ba = (this.a.aX ^ this.a.ba);
    this.a.aX = (this.a.N & (this.a.aX ^ 0xFFFFFFFF));
    this.a.aX = (this.a.ad | this.a.aX);
    this.a.b = (this.a.N & (this.a.H ^ 0xFFFFFFFF));
    // aU = al ^ F; z, bM, ap and bi read it before it becomes N & ~aU and then H ^ aU.
    this.a.aU = (this.a.al ^ this.a.F);
    this.a.z = (this.a.N & this.a.aU);
    this.a.z = (this.a.H ^ this.a.z);
    this.a.bM = (this.a.N & this.a.aU);
    this.a.ap = (this.a.aU ^ this.a.N);
    this.a.ap &= (this.a.ad ^ 0xFFFFFFFF);
    this.a.bi = (this.a.aU ^ this.a.bi);
    this.a.aX = (this.a.bi ^ this.a.aX);
    this.a.aU = (this.a.N & (this.a.aU ^ 0xFFFFFFFF));
    this.a.aU = (this.a.H ^ this.a.aU);
    this.a.W = (this.a.aU ^ this.a.W);
    this.a.W = (this.a.V & (this.a.W ^ 0xFFFFFFFF));
    this.a.aU = (this.a.al & this.a.F);
    this.a.aU = (this.a.N & this.a.aU);
    this.a.aU = (this.a.F ^ this.a.aU);
    this.a.aU = (this.a.ad | this.a.aU);
    this.a.H = (this.a.N & (this.a.al ^ 0xFFFFFFFF));
    this.a.aU = (this.a.H ^ this.a.aU);
    this.a.bu = (this.a.al & (this.a.bu ^ 0xFFFFFFFF));
    this.a.bu = (this.a.am ^ this.a.bu);
    // m takes its second XOR in this call.
    this.a.m = (this.a.bu ^ this.a.m);
    this.a.ci &= (this.a.al ^ 0xFFFFFFFF);
    this.a.ci = (this.a.aI ^ this.a.ci);
    // E is updated; all reads of E from here on, in the products with ai and w, see this value.
    this.a.E = (this.a.ci ^ this.a.E);
    this.a.ci = (this.a.al | this.a.F);
    this.a.bo = (this.a.ci ^ this.a.bo);
    this.a.bu = (this.a.ad & (this.a.bo ^ 0xFFFFFFFF));
    this.a.bu = (this.a.ba ^ this.a.bu);
    this.a.bu = (this.a.V & (this.a.bu ^ 0xFFFFFFFF));
    this.a.bo = (this.a.ad | this.a.bo);
    this.a.am = (this.a.ad & (this.a.ci ^ 0xFFFFFFFF));
    this.a.am = (this.a.bi ^ this.a.am);
    this.a.am &= this.a.V;
    this.a.bi = (this.a.N & this.a.al);
    this.a.bh = (this.a.al & (this.a.bh ^ 0xFFFFFFFF));
    this.a.bh = (this.a.aI ^ this.a.bh);
    this.a.A = (this.a.bh ^ this.a.A);
    this.a.bh = (this.a.Y & this.a.A);
    this.a.aI = (this.a.I ^ this.a.A);
    this.a.H = (this.a.I & this.a.A);
    this.a.cg = (this.a.I & (this.a.A ^ 0xFFFFFFFF));
    this.a.bk = (this.a.A | this.a.cg);
    this.a.ce = (this.a.A & (this.a.I ^ 0xFFFFFFFF));
    this.a.aO = (this.a.A | this.a.I);
    this.a.aq = (this.a.N & (this.a.al ^ 0xFFFFFFFF));
    this.a.aq = (this.a.al ^ this.a.aq);
    this.a.bm = (this.a.aq & (this.a.ad ^ 0xFFFFFFFF));
    this.a.cc = (this.a.al & this.a.cc);
    this.a.cc = (this.a.s ^ this.a.cc);
    this.a.O = (this.a.cc ^ this.a.O);
    this.a.bt = (this.a.al ^ this.a.bt);
    this.a.aN = (this.a.bt ^ this.a.aN);
    this.a.ap = (this.a.bt ^ this.a.ap);
    this.a.ap = (this.a.V & this.a.ap);
    this.a.ap = (this.a.aN ^ this.a.ap);
    this.a.aN = (this.a.al & (this.a.F ^ 0xFFFFFFFF));
    this.a.bM = (this.a.aN ^ this.a.bM);
    this.a.r = (this.a.bM ^ this.a.r);
    this.a.W = (this.a.r ^ this.a.W);
    this.a.bv = (this.a.aN ^ this.a.bv);
    this.a.bv = (this.a.bv & (this.a.ad ^ 0xFFFFFFFF));
    this.a.bv = (this.a.z ^ this.a.bv);
    this.a.bv = (this.a.V & this.a.bv);
    this.a.bv = (this.a.aZ ^ this.a.bv);
    this.a.bv |= this.a.aL;
    this.a.bi = (this.a.aN ^ this.a.bi);
    this.a.bi = (this.a.V & (this.a.bi ^ 0xFFFFFFFF));
    this.a.bi = (this.a.aX ^ this.a.bi);
    this.a.bv = (this.a.bi ^ this.a.bv);
    // i takes its update from bv, which combines bi, aZ, z and the aL mask.
    this.a.i = (this.a.bv ^ this.a.i);
    this.a.bv = (this.a.N & this.a.aN);
    this.a.bv = (this.a.aN ^ this.a.bv);
    this.a.bv &= (this.a.ad ^ 0xFFFFFFFF);
    this.a.bv = (this.a.ci ^ this.a.bv);
    this.a.bu = (this.a.bv ^ this.a.bu);
    this.a.bu &= (this.a.aL ^ 0xFFFFFFFF);
    this.a.bu = (this.a.W ^ this.a.bu);
    this.a.bu = (this.a.bu ^ this.a.ag);
    this.a.b = (this.a.aN ^ this.a.b);
    this.a.bm = (this.a.b ^ this.a.bm);
    this.a.am = (this.a.bm ^ this.a.am);
    this.a.aN = (this.a.F | this.a.aN);
    this.a.bm = (this.a.aN ^ this.a.N);
    this.a.bm &= (this.a.ad ^ 0xFFFFFFFF);
    this.a.bm = (this.a.aq ^ this.a.bm);
    this.a.bm = (this.a.V & (this.a.bm ^ 0xFFFFFFFF));
    this.a.bm = (this.a.aU ^ this.a.bm);
    this.a.bm |= this.a.aL;
    this.a.bm = (this.a.ap ^ this.a.bm);
    // ai is updated and then split against E and bs into several fields.
    this.a.ai = (this.a.bm ^ this.a.ai);
    this.a.bm = (this.a.E | this.a.ai);
    this.a.bm = (this.a.ai ^ this.a.bm);
    this.a.ap = (this.a.ai & (this.a.E ^ 0xFFFFFFFF));
    this.a.aU = (this.a.ai & (this.a.bs ^ 0xFFFFFFFF));
    this.a.aq = (this.a.ai & (this.a.E ^ 0xFFFFFFFF));
    this.a.b = (this.a.E | this.a.ai);
    this.a.W = (this.a.ai & (this.a.E ^ 0xFFFFFFFF));
    this.a.aN = (this.a.N & this.a.aN);
    this.a.aN = (this.a.ci ^ this.a.aN);
    this.a.bo = (this.a.aN ^ this.a.bo);
    this.a.bo = (this.a.V & this.a.bo);
    this.a.aN = (this.a.ad | this.a.aN);
    this.a.aN = (this.a.ba ^ this.a.aN);
    this.a.bo = (this.a.aN ^ this.a.bo);
    this.a.bo &= (this.a.aL ^ 0xFFFFFFFF);
    this.a.bo = (this.a.am ^ this.a.bo);
    // k is updated; all later masks with ~k use this value.
    this.a.k = (this.a.bo ^ this.a.k);
    this.a.az &= (this.a.ag ^ 0xFFFFFFFF);
    this.a.az = (this.a.as ^ this.a.az);
    // ab is updated, and az is rebuilt from D ^ ab straight after.
    this.a.ab = (this.a.az ^ this.a.ab);
    this.a.az = (this.a.D ^ this.a.ab);
    this.a.az &= (this.a.L ^ 0xFFFFFFFF);
    this.a.as = (this.a.ab & this.a.bg);
    this.a.as &= (this.a.L ^ 0xFFFFFFFF);
    this.a.bo = (this.a.ab & this.a.bP);
    this.a.bo = (this.a.aA ^ this.a.bo);
    this.a.bo &= (this.a.L ^ 0xFFFFFFFF);
    this.a.am = (this.a.ab & this.a.aA);
    this.a.am = (this.a.aA ^ this.a.am);
    this.a.aN = (this.a.ab & (this.a.D ^ 0xFFFFFFFF));
    this.a.aN &= this.a.L;
    this.a.ba = (this.a.ab & (this.a.T ^ 0xFFFFFFFF));
    this.a.bj = (this.a.ba ^ this.a.bj);
    this.a.bj = (this.a.aj & this.a.bj);
    this.a.ba = (this.a.ab & (this.a.T ^ 0xFFFFFFFF));
    this.a.ba = (this.a.aQ ^ this.a.ba);
    this.a.bo = (this.a.ba ^ this.a.bo);
    this.a.bj = (this.a.bo ^ this.a.bj);
    this.a.bj |= this.a.h;
    this.a.bo = (this.a.aR ^ this.a.ab);
    this.a.bo = (this.a.bo ^ this.a.L);
    this.a.ba = (this.a.ab & (this.a.D ^ 0xFFFFFFFF));
    this.a.ba = (this.a.D ^ this.a.ba);
    this.a.ci = (this.a.ba & (this.a.L ^ 0xFFFFFFFF));
    this.a.ci = (this.a.aA ^ this.a.ci);
    this.a.ba = (this.a.L | this.a.ba);
    this.a.ba = (this.a.ab ^ this.a.ba);
    this.a.ba = (this.a.aj & this.a.ba);
    this.a.ba = (this.a.ci ^ this.a.ba);
    this.a.bj = (this.a.ba ^ this.a.bj);
    // c is updated; bj, ba and bv each get c & ~bT, and c ^ (c & ~bT) then reduces bv to c & bT,
    // so c = 0b1100 and bT = 0b1010 give 0b0100 and then 0b1000.
    this.a.c = (this.a.bj ^ this.a.c);
    this.a.bj = (this.a.c & (this.a.bT ^ 0xFFFFFFFF));
    this.a.ba = (this.a.c & (this.a.bT ^ 0xFFFFFFFF));
    this.a.ci = (this.a.cg & this.a.c);
    this.a.ci |= this.a.k;
    this.a.bv = (this.a.c & (this.a.bT ^ 0xFFFFFFFF));
    this.a.bv = (this.a.c ^ this.a.bv);
    this.a.bi = (this.a.aI & (this.a.c ^ 0xFFFFFFFF));
    this.a.aX = (this.a.c & (this.a.ce ^ 0xFFFFFFFF));
    this.a.aX = (this.a.aX & (this.a.k ^ 0xFFFFFFFF));
    this.a.aZ = (this.a.ab & (this.a.D ^ 0xFFFFFFFF));
    this.a.aZ = (this.a.bg ^ this.a.aZ);
    this.a.av = (this.a.aZ ^ this.a.av);
    this.a.av = (this.a.aj & this.a.av);
    this.a.aZ = (this.a.ab & this.a.bg);
    this.a.aZ = (this.a.aA ^ this.a.aZ);
    this.a.z = (this.a.ab & this.a.T);
    this.a.aN = (this.a.z ^ this.a.aN);
    this.a.aN = (this.a.aj & this.a.aN);
    this.a.aN = (this.a.as ^ this.a.aN);
    this.a.aN |= this.a.h;
    this.a.z |= this.a.L;
    this.a.z = (this.a.am ^ this.a.z);
    this.a.av = (this.a.z ^ this.a.av);
    this.a.aR = (this.a.ab & this.a.aR);
    this.a.aR = (this.a.D ^ this.a.aR);
    this.a.ar = (this.a.aR ^ this.a.ar);
    this.a.ar = (this.a.aj & (this.a.ar ^ 0xFFFFFFFF));
    this.a.bP = (this.a.bP ^ this.a.ab);
    this.a.aR = (this.a.ab & (this.a.bg ^ 0xFFFFFFFF));
    this.a.aR = (this.a.bN ^ this.a.aR);
    this.a.aR = (this.a.L & (this.a.aR ^ 0xFFFFFFFF));
    this.a.aR = (this.a.aZ ^ this.a.aR);
    this.a.aJ = (this.a.aR ^ this.a.aJ);
    this.a.aN = (this.a.aJ ^ this.a.aN);
    // e is updated; the earlier reads of e into aZ, z and b saw the entry value.
    this.a.e = (this.a.aN ^ this.a.e);
    this.a.aN = (this.a.m & this.a.e);
    this.a.aJ = (this.a.e & this.a.A);
    this.a.aR = (this.a.Y & this.a.aJ);
    this.a.bh = (this.a.aJ ^ this.a.bh);
    this.a.bN = (this.a.e & (this.a.A ^ 0xFFFFFFFF));
    this.a.z = (this.a.e & (this.a.bN ^ 0xFFFFFFFF));
    this.a.am = (this.a.Y & (this.a.z ^ 0xFFFFFFFF));
    this.a.as = (this.a.Y & (this.a.bN ^ 0xFFFFFFFF));
    this.a.r = (this.a.Y & this.a.bN);
    this.a.bM = (this.a.Y & this.a.bN);
    this.a.bt = (this.a.Y & this.a.bN);
    this.a.bt = (this.a.A ^ this.a.bt);
    this.a.aR = (this.a.bN ^ this.a.aR);
    this.a.cc = (this.a.Y & this.a.bN);
    this.a.bN = (this.a.Y & (this.a.bN ^ 0xFFFFFFFF));
    this.a.bN = (this.a.A ^ this.a.bN);
    this.a.s = (this.a.Y & (this.a.e ^ 0xFFFFFFFF));
    this.a.s = (this.a.e ^ this.a.s);
    this.a.bK = (this.a.A ^ this.a.e);
    this.a.as = (this.a.bK ^ this.a.as);
    this.a.bq = (this.a.Y & (this.a.bK ^ 0xFFFFFFFF));
    this.a.bq = (this.a.aJ ^ this.a.bq);
    this.a.aJ = (this.a.Y & this.a.bK);
    this.a.aJ = (this.a.z ^ this.a.aJ);
    this.a.z = (this.a.A | this.a.e);
    this.a.cc = (this.a.z ^ this.a.cc);
    this.a.am = (this.a.z ^ this.a.am);
    this.a.bL = (this.a.Y & (this.a.e ^ 0xFFFFFFFF));
    this.a.bL = (this.a.bK ^ this.a.bL);
    this.a.aB = (this.a.Y & (this.a.e ^ 0xFFFFFFFF));
    this.a.aB = (this.a.z ^ this.a.aB);
    this.a.z = (this.a.A & (this.a.e ^ 0xFFFFFFFF));
    this.a.bR = (this.a.Y & this.a.z);
    this.a.bM = (this.a.z ^ this.a.bM);
    // z is A & ~e, so z | e equals A | e.
    this.a.bH = (this.a.z | this.a.e);
    this.a.by = (this.a.Y & this.a.bH);
    this.a.by = (this.a.bK ^ this.a.by);
    this.a.bB = (this.a.Y & this.a.bH);
    this.a.bB = (this.a.A ^ this.a.bB);
    this.a.bY = (this.a.ab & (this.a.aQ ^ 0xFFFFFFFF));
    this.a.bY = (this.a.aA ^ this.a.bY);
    this.a.bY |= this.a.L;
    this.a.bY = (this.a.aZ ^ this.a.bY);
    this.a.ar = (this.a.bY ^ this.a.ar);
    this.a.ar &= (this.a.h ^ 0xFFFFFFFF);
    this.a.ar = (this.a.av ^ this.a.ar);
    // q is updated; G ^ (q & ~G) equals G | q because the two terms share no bits, while bY takes
    // G ^ q.
    this.a.q = (this.a.ar ^ this.a.q);
    this.a.ar = (this.a.q & (this.a.G ^ 0xFFFFFFFF));
    this.a.ar = (this.a.G ^ this.a.ar);
    this.a.av = (this.a.q & (this.a.G ^ 0xFFFFFFFF));
    this.a.bY = (this.a.G ^ this.a.q);
    this.a.aZ = (this.a.q & this.a.G);
    this.a.aQ = (this.a.ab & (this.a.aQ ^ 0xFFFFFFFF));
    this.a.aQ = (this.a.bg ^ this.a.aQ);
    this.a.az = (this.a.aQ ^ this.a.az);
    this.a.aQ = (this.a.aj & (this.a.az ^ 0xFFFFFFFF));
    this.a.aQ = (this.a.bo ^ this.a.aQ);
    this.a.az = (this.a.aj & this.a.az);
    this.a.bo = (this.a.T ^ this.a.ab);
    this.a.bo &= (this.a.L ^ 0xFFFFFFFF);
    this.a.bo = (this.a.bP ^ this.a.bo);
    this.a.az = (this.a.bo ^ this.a.az);
    this.a.az &= (this.a.h ^ 0xFFFFFFFF);
    this.a.az = (this.a.aQ ^ this.a.az);
    // w is updated and, together with ai and masks by ~E, cut into pieces that several fields
    // below receive.
    this.a.w = (this.a.az ^ this.a.w);
    this.a.az = (this.a.ai | this.a.w);
    this.a.W = (this.a.az ^ this.a.W);
    this.a.aQ = (this.a.az & (this.a.ai ^ 0xFFFFFFFF));
    this.a.aQ = (this.a.E | this.a.aQ);
    this.a.bo = (this.a.w & this.a.ai);
    this.a.bP = (this.a.E | this.a.bo);
    this.a.bP = (this.a.az ^ this.a.bP);
    this.a.bg = (this.a.E | this.a.bo);
    this.a.aA = (this.a.ai & (this.a.bo ^ 0xFFFFFFFF));
    this.a.bC = (this.a.aA ^ this.a.E);
    this.a.aq = (this.a.w ^ this.a.aq);
    this.a.aE = (this.a.w ^ this.a.ai);
    this.a.aD = (this.a.E | this.a.aE);
    this.a.aD = (this.a.bo ^ this.a.aD);
    this.a.aY = (this.a.aE & (this.a.E ^ 0xFFFFFFFF));
    this.a.aY = (this.a.az ^ this.a.aY);
    this.a.az = (this.a.w & (this.a.ai ^ 0xFFFFFFFF));
    this.a.bg = (this.a.az ^ this.a.bg);
    this.a.ae = (this.a.az & (this.a.E ^ 0xFFFFFFFF));
    this.a.ae = (this.a.ai ^ this.a.ae);
    this.a.bp = (this.a.az & (this.a.E ^ 0xFFFFFFFF));
    this.a.az &= (this.a.E ^ 0xFFFFFFFF);
    this.a.az = (this.a.aE ^ this.a.az);
    // aK and then aC are rebuilt and flow through ag into X.
    this.a.aK = (this.a.bQ ^ this.a.aK);
    this.a.aK |= this.a.C;
    this.a.aK = (this.a.aC ^ this.a.aK);
    this.a.aC = (this.a.ag & (this.a.aK ^ 0xFFFFFFFF));
    this.a.aC = (this.a.bz ^ this.a.aC);
    // X is updated; bI, au, bU, bO, aw, bZ, n and bV each OR with it or mask by its complement.
    this.a.X = (this.a.aC ^ this.a.X);
    this.a.bI = (this.a.X | this.a.bI);
    this.a.bI = (this.a.aV ^ this.a.bI);
    this.a.bI |= this.a.bE;
    this.a.au = (this.a.X | this.a.au);
    this.a.au = (this.a.bx ^ this.a.au);
    this.a.bU = (this.a.X | this.a.bU);
    this.a.bU = (this.a.ao ^ this.a.bU);
    this.a.bU &= (this.a.bE ^ 0xFFFFFFFF);
    this.a.bO = (this.a.bO & (this.a.X ^ 0xFFFFFFFF));
    this.a.bO = (this.a.aW ^ this.a.bO);
    this.a.aw = (this.a.X | this.a.aw);
    this.a.aw = (this.a.bc ^ this.a.aw);
    this.a.aw |= this.a.bE;
    this.a.aw = (this.a.bO ^ this.a.aw);
    // o is updated; its earlier reads in aA, aS, ax and an saw the entry value.
    this.a.o = (this.a.aw ^ this.a.o);
    this.a.aw = (this.a.o | this.a.E);
    this.a.bO = (this.a.b & (this.a.o ^ 0xFFFFFFFF));
    this.a.bZ = (this.a.X | this.a.bZ);
    this.a.bZ = (this.a.ch ^ this.a.bZ);
    this.a.bI = (this.a.bZ ^ this.a.bI);
    // The state's a field is updated here; its earlier reads used the entry value and the products
    // with G and ac below read this one.
    this.a.a = (this.a.bI ^ this.a.a);
    this.a.bI = (this.a.G & (this.a.a ^ 0xFFFFFFFF));
    this.a.bI = (this.a.i & (this.a.bI ^ 0xFFFFFFFF));
    this.a.bZ = (this.a.ac & (this.a.a ^ 0xFFFFFFFF));
    this.a.ch = (this.a.ac & (this.a.a ^ 0xFFFFFFFF));
    this.a.bc = (this.a.ac & this.a.a);
    this.a.aW = (this.a.ac & this.a.a);
    this.a.aW = (this.a.E & (this.a.aW ^ 0xFFFFFFFF));
    this.a.ao = (this.a.ac & (this.a.a ^ 0xFFFFFFFF));
    this.a.av = (this.a.a & this.a.av);
    this.a.bY = (this.a.bY & (this.a.a ^ 0xFFFFFFFF));
    this.a.bx = (this.a.ac & (this.a.a ^ 0xFFFFFFFF));
    this.a.bx = (this.a.bx & this.a.E);
    this.a.aV = (this.a.ac & (this.a.a ^ 0xFFFFFFFF));
    this.a.n &= (this.a.X ^ 0xFFFFFFFF);
    this.a.n = (this.a.bX ^ this.a.n);
    this.a.n |= this.a.bE;
    this.a.n = (this.a.au ^ this.a.n);
    // K takes its update; its earlier reads in the m block saw the entry value.
    this.a.K = (this.a.n ^ this.a.K);
    this.a.bV &= (this.a.X ^ 0xFFFFFFFF);
    this.a.bV = (this.a.bw ^ this.a.bV);
    this.a.bU = (this.a.bV ^ this.a.bU);
    // bb is updated, and the block below builds masked products of bb with I, A, ce, aO, bk and
    // aI, then ORs with c or masks with ~k.
    this.a.bb = (this.a.bU ^ this.a.bb);
    this.a.bU = (this.a.bb & this.a.ce);
    this.a.bU &= (this.a.c ^ 0xFFFFFFFF);
    this.a.bV = (this.a.ce ^ this.a.bb);
    this.a.bV |= this.a.c;
    this.a.bw = (this.a.bb & this.a.I);
    this.a.bw = (this.a.H ^ this.a.bw);
    this.a.H = (this.a.bw & (this.a.c ^ 0xFFFFFFFF));
    this.a.n = (this.a.bb & this.a.bk);
    this.a.n |= this.a.c;
    this.a.au = (this.a.bb & (this.a.aO ^ 0xFFFFFFFF));
    this.a.au = (this.a.aI ^ this.a.au);
    this.a.bi = (this.a.au ^ this.a.bi);
    this.a.bi &= (this.a.k ^ 0xFFFFFFFF);
    this.a.bi = (this.a.bU ^ this.a.bi);
    this.a.bU = (this.a.bb & (this.a.I ^ 0xFFFFFFFF));
    this.a.bU = (this.a.aI ^ this.a.bU);
    this.a.n = (this.a.bU ^ this.a.n);
    this.a.bU = (this.a.bb & this.a.I);
    this.a.bU = (this.a.I ^ this.a.bU);
    this.a.bU |= this.a.c;
    this.a.cg = (this.a.bb & this.a.cg);
    this.a.bV = (this.a.cg ^ this.a.bV);
    this.a.bV |= this.a.k;
    this.a.cg = (this.a.bb & this.a.I);
    this.a.cg = (this.a.ce ^ this.a.cg);
    this.a.cg &= (this.a.c ^ 0xFFFFFFFF);
    this.a.cg = (this.a.bw ^ this.a.cg);
    this.a.cg &= (this.a.k ^ 0xFFFFFFFF);
    this.a.cg = (this.a.n ^ this.a.cg);
    this.a.n = (this.a.c | this.a.bb);
    this.a.n = (this.a.k & this.a.n);
    this.a.bw = (this.a.bb & (this.a.aI ^ 0xFFFFFFFF));
    this.a.bw = (this.a.I ^ this.a.bw);
    this.a.bX = (this.a.c | this.a.bw);
    this.a.aC = (this.a.bb & (this.a.I ^ 0xFFFFFFFF));
    this.a.aC = (this.a.c | this.a.aC);
    this.a.aC = (this.a.bw ^ this.a.aC);
    this.a.aO = (this.a.bb & (this.a.aO ^ 0xFFFFFFFF));
    this.a.aO = (this.a.ce ^ this.a.aO);
    this.a.bw = (this.a.bb & this.a.ce);
    this.a.bw = (this.a.A ^ this.a.bw);
    this.a.bw = (this.a.c | this.a.bw);
    this.a.bw = (this.a.au ^ this.a.bw);
    this.a.aX = (this.a.bw ^ this.a.aX);
    this.a.bw = (this.a.bb & (this.a.A ^ 0xFFFFFFFF));
    this.a.bw = (this.a.aI ^ this.a.bw);
    this.a.bU = (this.a.bw ^ this.a.bU);
    this.a.n = (this.a.bU ^ this.a.n);
    this.a.bU |= this.a.k;
    this.a.bU = (this.a.aC ^ this.a.bU);
    this.a.H = (this.a.bw ^ this.a.H);
    this.a.H |= this.a.k;
    this.a.H = (this.a.aO ^ this.a.H);
    this.a.aO = (this.a.bb & (this.a.ce ^ 0xFFFFFFFF));
    this.a.aO = (this.a.I ^ this.a.aO);
    this.a.aO &= (this.a.c ^ 0xFFFFFFFF);
    this.a.bV = (this.a.aO ^ this.a.bV);
    this.a.bk = (this.a.bb & this.a.bk);
    this.a.bk = (this.a.ce ^ this.a.bk);
    this.a.bX = (this.a.bk ^ this.a.bX);
    this.a.ci = (this.a.bX ^ this.a.ci);
    // ag = aK & ~ag reads its own old value, and J is then updated from it.
    this.a.ag = (this.a.aK & (this.a.ag ^ 0xFFFFFFFF));
    this.a.ag = (this.a.bz ^ this.a.ag);
    this.a.J = (this.a.ag ^ this.a.J);
    this.a.cf |= this.a.J;
    this.a.cf = (this.a.bD ^ this.a.cf);
    this.a.cf &= this.a.R;
    this.a.an &= (this.a.J ^ 0xFFFFFFFF);
    this.a.an = (this.a.be ^ this.a.an);
    this.a.ax |= this.a.J;
    this.a.ax = (this.a.aT ^ this.a.ax);
    // aT = t & ~J, so t & ~aT reduces to t & J.
    this.a.aT = (this.a.t & (this.a.J ^ 0xFFFFFFFF));
    this.a.be = (this.a.t & (this.a.aT ^ 0xFFFFFFFF));
    this.a.bD = (this.a.d | this.a.be);
    this.a.ag = (this.a.B | this.a.be);
    this.a.be = (this.a.B | this.a.be);
    this.a.be = (this.a.af & this.a.be);
    this.a.bz = (this.a.aT & (this.a.B ^ 0xFFFFFFFF));
    this.a.bz = (this.a.aT ^ this.a.bz);
    this.a.bz = (this.a.af & this.a.bz);
    this.a.cb = (this.a.cb & (this.a.J ^ 0xFFFFFFFF));
    this.a.cb = (this.a.bW ^ this.a.cb);
    this.a.cf = (this.a.cb ^ this.a.cf);
    this.a.g = (this.a.cf ^ this.a.g);
    // (g | bs) ^ bs reduces to g & ~bs; cb and cf both take that value ANDed with ai, so they end
    // up equal.
    this.a.cf = (this.a.g | this.a.bs);
    this.a.cf = (this.a.bs ^ this.a.cf);
    this.a.cb = (this.a.cf & this.a.ai);
    this.a.cf = (this.a.cf & this.a.ai);
    this.a.bW = (this.a.ai & (this.a.g ^ 0xFFFFFFFF));
    this.a.bW = (this.a.aa & (this.a.bW ^ 0xFFFFFFFF));
    this.a.aK = (this.a.g | this.a.bs);
    this.a.bX = (this.a.aK & (this.a.ai ^ 0xFFFFFFFF));
    this.a.aK = (this.a.ai | this.a.aK);
    this.a.bk = (this.a.J ^ this.a.B);
    this.a.bk = (this.a.af & this.a.bk);
    this.a.ce = (this.a.J & (this.a.B ^ 0xFFFFFFFF));
    this.a.ce = (this.a.t ^ this.a.ce);
    this.a.ce = (this.a.af & (this.a.ce ^ 0xFFFFFFFF));
    this.a.ce = (this.a.t ^ this.a.ce);
    this.a.ce = (this.a.d | this.a.ce);
    this.a.ce = (this.a.bz ^ this.a.ce);
    this.a.ce &= (this.a.l ^ 0xFFFFFFFF);
    this.a.bA = (this.a.J | this.a.bA);
    this.a.bA = (this.a.ah ^ this.a.bA);
    this.a.bA = (this.a.R & (this.a.bA ^ 0xFFFFFFFF));
    this.a.bA = (this.a.an ^ this.a.bA);
    // bF is updated; the masks on bV, aX, bi, H and bv below use it.
    this.a.bF = (this.a.bA ^ this.a.bF);
    this.a.bV = (this.a.bV & (this.a.bF ^ 0xFFFFFFFF));
    this.a.bV = (this.a.n ^ this.a.bV);
    this.a.N = (this.a.bV ^ this.a.N);
    this.a.aX = (this.a.aX & (this.a.bF ^ 0xFFFFFFFF));
    this.a.aX = (this.a.ci ^ this.a.aX);
    // T takes its second XOR in this call.
    this.a.T = (this.a.aX ^ this.a.T);
    this.a.aX = (this.a.c & (this.a.bF ^ 0xFFFFFFFF));
    this.a.bi = (this.a.bF | this.a.bi);
    this.a.bi = (this.a.cg ^ this.a.bi);
    this.a.bE = (this.a.bi ^ this.a.bE);
    this.a.H = (this.a.bF | this.a.H);
    this.a.H = (this.a.bU ^ this.a.H);
    this.a.H ^= this.a.R;
    this.a.bv = (this.a.bv & (this.a.bF ^ 0xFFFFFFFF));
    this.a.ay = (this.a.J | this.a.ay);
    this.a.ay = (this.a.bd ^ this.a.ay);
    this.a.ay = (this.a.ay & this.a.R);
    // cd absorbs J ^ t; bU reads cd before af is ORed into cd.
    this.a.bd = (this.a.J ^ this.a.t);
    this.a.cd = (this.a.bd ^ this.a.cd);
    this.a.bU = (this.a.cd ^ this.a.af);
    this.a.cd = (this.a.af | this.a.cd);
    this.a.bi = (this.a.J & (this.a.t ^ 0xFFFFFFFF));
    this.a.cg = (this.a.bi ^ this.a.B);
    this.a.cg = (this.a.cg ^ this.a.af);
    this.a.aP = (this.a.bi ^ this.a.aP);
    this.a.be = (this.a.aP ^ this.a.be);
    this.a.be &= (this.a.d ^ 0xFFFFFFFF);
    this.a.ci = (this.a.bi & (this.a.B ^ 0xFFFFFFFF));
    this.a.bV = (this.a.bi & (this.a.B ^ 0xFFFFFFFF));
    this.a.bV = (this.a.aT ^ this.a.bV);
    this.a.ag = (this.a.bi ^ this.a.ag);
    this.a.n = (this.a.af & (this.a.ag ^ 0xFFFFFFFF));
    this.a.n = (this.a.bV ^ this.a.n);
    this.a.be = (this.a.n ^ this.a.be);
    this.a.ag = (this.a.af & this.a.ag);
    this.a.n = (this.a.J & (this.a.B ^ 0xFFFFFFFF));
    this.a.n = (this.a.aT ^ this.a.n);
    this.a.bk = (this.a.n ^ this.a.bk);
    this.a.bk &= (this.a.d ^ 0xFFFFFFFF);
    this.a.n = (this.a.J & (this.a.B ^ 0xFFFFFFFF));
    this.a.n = (this.a.af & (this.a.n ^ 0xFFFFFFFF));
    this.a.bV = (this.a.B | this.a.J);
    this.a.bV = (this.a.aT ^ this.a.bV);
    // bA takes its last value; the call ends here and every result stays in the state's fields.
    this.a.bA = (this.a.bV | this.a.af);
  }
}
